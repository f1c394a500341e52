/*
 * Shows two editable name fields, fills them from default SharedPreferences under the keys CatName
 * and MasterName (defaults "Cat" and "Cat slave"), and writes every edit back. Each watcher strips
 * newlines: a text that contains "\n" is replaced with its stripped form, and that replacement
 * fires the watcher again with clean text, which is the pass that gets saved. As a result, names
 * saved by these watchers contain no newline.
 */
package app.chat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.context.BaseFragment;

import com.tool.happy.cattranslate.R;

public class MineFragment extends BaseFragment {

    public EditText catNameField;
    public EditText masterNameField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_mine, null);
        catNameField = v.findViewById(R.id.cat_name);
        masterNameField = v.findViewById(R.id.master_name);
        // prefs is effectively final, so both anonymous watchers below can capture it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(v.getContext());
        // The saved values are set before the watchers are attached, so loading them does not
        // write them straight back.
        catNameField.setText(prefs.getString("CatName", "Cat"));
        masterNameField.setText(prefs.getString("MasterName", "Cat slave"));
        catNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pressing Enter after "Tom" gives "Tom\n"; stripped is "Tom", which
                // differs, so the field is reset rather than saved.
                String stripped = s.toString().replace("\n", "");
                if (TextUtils.equals(stripped, s.toString())) {
                    prefs.edit().putString("CatName", s.toString()).apply();
                } else {
                    // setText re-enters onTextChanged with the stripped text, which now matches
                    // and is stored through apply, a write that completes asynchronously.
                    catNameField.setText(stripped);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        masterNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same newline rule as the cat name field, stored under MasterName.
                String stripped = s.toString().replace("\n", "");
                if (TextUtils.equals(stripped, s.toString())) {
                    prefs.edit().putString("MasterName", s.toString()).apply();
                } else  {
                    masterNameField.setText(stripped);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return v;
    }
}
