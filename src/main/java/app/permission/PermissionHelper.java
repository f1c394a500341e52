/*
 * Requests a single runtime permission from the top activity. If it is already granted, the
 * callback is posted asynchronously through TaskExecutor with the granted results. Otherwise the
 * callback is stored in pendingCallbacks under a key built by lastSegments. Then either a
 * non-cancelable rationale dialog is shown, or the system request is made directly with request
 * code 1008.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.context.ActivityStack;
import app.chat.task.TaskExecutor;

import com.tool.happy.cattranslate.CatTranslateApplication;
import com.tool.happy.cattranslate.R;

import java.util.HashMap;

/**
 * all-in-one 权限请求类
 */
public class PermissionHelper
{
    public interface PermissionCallback
    {
        /**
         * 权限回调
         *
         * @param permissions   申请的权限列表
         * @param grantResults  以上权限对应的允许或拒绝结果
         */
        void onResult(String[] permissions, int[] grantResults);
    }

    /**
     * A static map shared by all requests. A new request for the same permission set replaces the
     * earlier callback under the same key. Writes are synchronized on the map itself.
     */
    public static HashMap<String, PermissionCallback> pendingCallbacks = new HashMap<>();

    // hash化权限list
    public static String lastSegments(String[] permissions)
    {
        if (permissions == null || permissions.length == 0) return "";
        StringBuilder hash = new StringBuilder();
        for (String permission : permissions)
        {
            if (TextUtils.isEmpty(permission)) continue;
            String[] segments = permission.split("\\.");
            if (segments.length == 0) continue;
            hash.append(segments[segments.length - 1]);
        }
        return hash.toString();
    }

    /**
     * 申请权限
     *
     * @param permission       申请的权限
     * @param explanationTitle 当权限拒绝后，希望弹出框的标题
     * @param explanationBody  当权限拒绝后，弹出框的内容
     * @param callback         权限回调
     */
    public static boolean requestPermission(
            String permission,
            String explanationTitle,
            String explanationBody,
            PermissionCallback callback
    )
    {
        // permission list
        String[] permissions = new String[]{
                permission
        };
        Activity activity = ActivityStack.instance.getTopActivity();
        // false is returned only when there is no top activity. Every other path returns true,
        // whether or not the permission ends up granted.
        if (activity == null) return false;
        int[] grantResults = new int[permissions.length];
        // 是否明确需要告诉用户为何需要该权限进行阻塞
        boolean shouldShowRequestPermissionRationale = false;
        // 权限是否都已允许
        boolean allGranted = true;
        // 检查权限
        for (int i = 0; i < permissions.length; i++)
        {
            permission = permissions[i];
            // The check uses the application context, while the rationale and request calls below
            // need the activity.
            grantResults[i] = ContextCompat.checkSelfPermission(CatTranslateApplication.instance, permission);
            if (grantResults[i] == PackageManager.PERMISSION_DENIED)
            {
                allGranted = false;
                // Android reports true here when the user has denied the permission before without
                // choosing not to be asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                {
                    shouldShowRequestPermissionRationale = true;
                }
            }
        }
        // 若全部均不需要请求则直接结束
        if (allGranted)
        {
            // 异步回调结果
            TaskExecutor.getInstance().post(new PermissionResultRunnable(callback, permissions, grantResults));
        }
        else
        {
            // 记录下权限回调函数
            synchronized (pendingCallbacks)
            {
                pendingCallbacks.put(lastSegments(permissions), callback);
            }
            // 是否显示需要权限的提示框
            if (shouldShowRequestPermissionRationale && !TextUtils.isEmpty(explanationBody))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(explanationTitle);
                builder.setMessage(explanationBody);
                builder.setCancelable(false);
                PermissionRationaleClickListener onClickListener = new PermissionRationaleClickListener(activity, permissions);
                builder.setPositiveButton(R.string.ok, onClickListener);
                builder.create().show();
            }
            else
            {
                // The result is delivered to the activity's onRequestPermissionsResult with
                // request code 1008.
                ActivityCompat.requestPermissions(activity, permissions, 1008);
            }
        }
        return true;
    }
}
