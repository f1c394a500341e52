package app.context;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public BaseActivity host;

    /**
     * FragmentSwitcher calls this each time it shows the tab.
     */
    public void prepare() {
        refreshNames();
    }

    public void refreshNames() {
    }
}
