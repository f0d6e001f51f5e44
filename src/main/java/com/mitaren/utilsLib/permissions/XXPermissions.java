/*
 * Builds a request with with() and permission(); request() then checks what is still missing and,
 * when something is, adds a headless Asker fragment to the activity found by unwrapping the
 * context. The Asker's onCreate starts askOrdinary, whose system prompt returns into askSpecial.
 * askSpecial opens one settings screen at a time, and each return calls it again until nothing is
 * left to open, when finish removes the Asker and reports through the callback. The asked list is
 * shared state across these calls and keeps a screen from reopening.
 */
package com.mitaren.utilsLib.permissions;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions: ordinary ones through the system prompt, MANAGE_EXTERNAL_STORAGE (API 30+)
 * and REQUEST_INSTALL_PACKAGES (API 26+) through their settings screens, then reports the result.
 */
public class XXPermissions {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private static final String INSTALL = Manifest.permission.REQUEST_INSTALL_PACKAGES;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private final List<String> asked = new ArrayList<>();
    private OnPermissionCallback callback;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        this.callback = callback;
        FragmentActivity activity = activity();
        // Nothing missing, no FragmentActivity behind the context, or an already saved fragment
        // state (where committing the Asker would throw) skips all prompts and reports at once;
        // with a null asker, finish never sets never.
        if (denied().isEmpty() || activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            finish(null);
            return;
        }
        Asker asker = new Asker();
        asker.owner = this;
        activity.getSupportFragmentManager().beginTransaction().add(asker, null).commit();
    }

    private FragmentActivity activity() {
        Context c = context;
        // Walks down wrappers such as a ContextThemeWrapper until it reaches the activity; a
        // context with no activity underneath ends the loop and gives null.
        while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof FragmentActivity ? (FragmentActivity) c : null;
    }

    private boolean special(String permission) {
        // Below these API levels the permission is not special: MANAGE is asked as the storage
        // permission through runtime, and INSTALL counts as granted.
        return (MANAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                || (INSTALL.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

    /**
     * Below API 30 all-files access is the old storage permission.
     */
    private String runtime(String permission) {
        return MANAGE.equals(permission) ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    private boolean granted(String permission) {
        if (MANAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager();
        // REQUEST_INSTALL_PACKAGES needs no grant before API 26, so it is never reported as denied
        // there.
        if (INSTALL.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, runtime(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) if (!granted(permission)) denied.add(permission);
        return denied;
    }

    /**
     * First step: the system prompt for all ordinary permissions still missing.
     */
    private void askOrdinary(Asker asker) {
        List<String> ordinary = new ArrayList<>();
        // Special permissions are left for the settings screens; MANAGE below API 30 joins the
        // prompt as WRITE_EXTERNAL_STORAGE.
        for (String permission : denied()) if (!special(permission)) ordinary.add(runtime(permission));
        if (ordinary.isEmpty()) askSpecial(asker);
        else asker.runtime.launch(ordinary.toArray(new String[0]));
    }

    /**
     * Then one settings screen per special permission still missing; checked again on return.
     */
    private void askSpecial(Asker asker) {
        for (String permission : denied()) {
            // A permission already sent to its settings screen is not opened again, so a user who
            // comes back without granting it ends the loop instead of being sent back.
            if (!special(permission) || asked.contains(permission)) continue;
            asked.add(permission);
            String action = MANAGE.equals(permission) ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    : Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
            try {
                asker.settings.launch(new Intent(action, Uri.parse("package:" + context.getPackageName())));
                // The loop stops here and resumes when the screen's result re-enters askSpecial
                // through the Asker.
                return;
            } catch (ActivityNotFoundException e) {
                // When no screen handles the action, the permission is skipped and the loop moves
                // on to the next one.
                e.printStackTrace();
            }
        }
        finish(asker);
    }

    private void finish(Asker asker) {
        // Allows state loss because finish can run from a result callback after the activity's
        // state has been saved.
        if (asker != null) asker.getParentFragmentManager().beginTransaction().remove(asker).commitAllowingStateLoss();
        List<String> denied = denied();
        // Example: requesting CAMERA and MANAGE with only CAMERA allowed gives onGranted([CAMERA],
        // false) and then onDenied([MANAGE], never).
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        boolean never = false;
        FragmentActivity activity = activity();
        for (String permission : denied) {
            // never is set only after real prompts and only for ordinary permissions whose
            // rationale the system no longer offers.
            if (asker != null && !special(permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtime(permission))) never = true;
        }
        // One or both callbacks run: a fully granted request only calls onGranted, a fully denied
        // one only onDenied.
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, never);
    }

    /**
     * A headless fragment that owns the result launchers; after a re-creation it has no owner and
     * removes itself.
     */
    public static class Asker extends Fragment {
        XXPermissions owner;
        /**
         * The launchers are field initializers so they are registered before the fragment is
         * created, as registerForActivityResult requires.
         */
        final ActivityResultLauncher<String[]> runtime = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (owner != null) owner.askSpecial(this);
                });
        final ActivityResultLauncher<Intent> settings = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (owner != null) owner.askSpecial(this);
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // askOrdinary starts only once the added Asker is created, so its launchers are ready
            // to launch.
            if (owner == null) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else owner.askOrdinary(this);
        }
    }
}
