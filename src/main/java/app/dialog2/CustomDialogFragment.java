/*
 * A base dialog fragment that inflates the layout given by layoutResId, applies the CatDialog
 * theme, and in onStart sizes the window to wrap its content, centers it and sets MyDialogAnim
 * before the dialog is shown. Subclasses can change the window attributes through
 * adjustLayoutParams, which runs just before they are applied. The configuration fields are
 * written to the saved-state bundle and read back in onCreate, so a recreated fragment gets the
 * same values. Dismiss requests made while the fragment is not resumed wait in pendingActions
 * until onResume runs them, and onDismiss passes the dismissal on to every registered listener.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.context.ActivityStack;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tool.happy.cattranslate.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 弹出框基类
 */

@SuppressLint("ValidFragment")
public class CustomDialogFragment extends DialogFragment
        implements View.OnClickListener
{
    // 弹出框生命周期监听器
    public List<DialogInterface.OnDismissListener> dismissListeners;
    // 布局文件的id
    public int layoutResId;
    // 是否展示 右上角的关闭按钮
    public boolean showCloseButton = false;
    // 左下角按钮的id
    public int leftButtonId = 0;
    // 右下角按钮的id
    public int rightButtonId = 0;
    // 背景布局的id
    public int backgroundId = 0;
    // 通用按钮的id
    public int buttonId = 0;
    // 字符串数组
    public ArrayList<String> stringList;
    // int数组
    public ArrayList<Integer> intList;
    // int 数组
    public ArrayList<Integer> idList;
    // 待执行的任务（在onResume中执行）
    public LinkedList<Runnable> pendingActions = new LinkedList<>();

    /**
     * Zero means no layout has been given yet; after recreation, onCreate replaces it with the
     * saved id. setStyle has to happen here, before the dialog is built, for the CatDialog theme
     * to take effect.
     */
    public CustomDialogFragment(int layoutResId)
    {
        super();
        // 保存布局文件id
        if (layoutResId != 0)
        {
            this.layoutResId = layoutResId;
        }
        else
        {
            this.layoutResId = 0;
        }
        // 是否可取消
        setCancelable(true);
        // 设置样式 layout or style
        setStyle(STYLE_NORMAL, R.style.CatDialog);
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so the layout id
     * then comes only from the saved bundle read in onCreate.
     */
    public CustomDialogFragment(){this(0);}

    /**
     * 用于修改layout参数
     *
     * @param lp wm
     */
    public void adjustLayoutParams(WindowManager.LayoutParams lp)
    {
    }

    /**
     * 外界添加弹出框的生命周期监听器
     *
     * @param onDismissListener 监听者
     */
    public void addOnDismissListener(DialogInterface.OnDismissListener onDismissListener)
    {
        // The list is created on first use, and onDismiss treats null as having no listeners.
        // Duplicates are not filtered, so a listener added twice is called twice.
        if (dismissListeners == null)
        {
            dismissListeners = new ArrayList<>();
        }
        dismissListeners.add(onDismissListener);
    }

    /**
     * 安全的dismiss
     */
    public void dismissWhenResumed()
    {
        // 等待onResume时执行
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                // By the time a queued action runs, the fragment may already be detached, removed
                // or without a manager, and dismissing it then would fail.
                // dismissAllowingStateLoss avoids the exception that is thrown after state has
                // been saved.
                if (isDetached() || isRemoving() || getFragmentManager() == null)
                {
                    return;
                }
                dismissAllowingStateLoss();
            }
        };
        // 如果当前处于resume状态，则立即执行
        if (isResumed())
        {
            runnable.run();
        }
        // 否则将其加入队列，等待resume的时候批量执行
        else
        {
            // Queued actions run in the order they were added, once each, when onResume drains the
            // queue.
            pendingActions.add(runnable);
        }
    }

    /**
     * 显示在当前页面上
     *
     * @return 是否添加成功
     */
    public boolean showSafely()
    {
        // Shown only when the top activity is a FragmentActivity. In every other case nothing is
        // added and false is returned.
        Activity attach = ActivityStack.instance.getTopActivity();
        if (attach instanceof FragmentActivity)
        {
            FragmentManager fm = ((FragmentActivity) attach).getSupportFragmentManager();
            try
            {
                // Skipping a dialog that is already visible keeps the same fragment from being
                // added twice. show commits a transaction with an empty tag, and any exception it
                // throws is swallowed, so the method returns false.
                if (!isVisible())
                {
                    show(fm, "");
                    return true;
                }
            }
            catch (Exception ignored)
            {
            }
        }
        return false;
    }

    /**
     * 所有的点击事件会自动调用此接口
     *
     * @param view 所点击的控件
     */
    @Override
    public void onClick(View view)
    {
        view.getId();
        boolean isButton = view instanceof Button;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The keys must match those written in onSaveInstanceState. A saved id of 0 leaves the
            // current value alone, and the lists come back null if they were null when saved.
            int resId = savedInstanceState.getInt("resid");
            if(resId != 0) this.layoutResId = resId;
            showCloseButton = savedInstanceState.getBoolean("closebtn");
            leftButtonId = savedInstanceState.getInt("leftbtnid");
            rightButtonId = savedInstanceState.getInt("rightbtnid");
            backgroundId = savedInstanceState.getInt("bgid");
            buttonId = savedInstanceState.getInt("btnid");
            stringList = savedInstanceState.getStringArrayList("list");
            intList = savedInstanceState.getIntegerArrayList("hehe");
            idList = savedInstanceState.getIntegerArrayList("ids");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A valid layout id is needed by this point, because inflating resource 0 throws. Passing
        // false lets the dialog attach the view itself.
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The superclass handles the dismissal first, then the listeners are called in the order
        // they were added.
        super.onDismiss(dialog);
        if (dismissListeners == null)
        {
            return;
        }
        for (DialogInterface.OnDismissListener l : dismissListeners)
        {
            l.onDismiss(dialog);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Runnable runnable;
        // poll removes the head before running it, so each queued action runs exactly once, in
        // FIFO order.
        while ((runnable = pendingActions.poll()) != null)
        {
            runnable.run();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // These keys are the contract with onCreate; renaming one on either side silently drops
        // that value on recreation.
        outState.putInt("resid", layoutResId);
        outState.putBoolean("closebtn", showCloseButton);
        outState.putInt("leftbtnid", leftButtonId);
        outState.putInt("rightbtnid", rightButtonId);
        outState.putInt("bgid", backgroundId);
        outState.putInt("btnid", buttonId);
        outState.putStringArrayList("list", stringList);
        outState.putIntegerArrayList("hehe", intList);
        outState.putIntegerArrayList("ids", idList);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        // 设置弹窗的样式
        if (getDialog() != null)
        {
            // Attributes are changed on the existing window parameters and written back, so
            // anything not touched here keeps its theme value.
            Window window = getDialog().getWindow();
            // 屏幕宽高
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // 宽高
            {
                wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // 对齐方式
            {
                wlp.gravity = Gravity.CENTER;
            }
            // 使子类获得layout参数的修改控制权
            adjustLayoutParams(wlp);
            // 应用新参数
            window.setAttributes(wlp);
            window.setWindowAnimations(R.style.MyDialogAnim);
        }
        // super.onStart is what shows the dialog, so the window attributes and animation are set
        // before it appears.
        super.onStart();
    }
}
