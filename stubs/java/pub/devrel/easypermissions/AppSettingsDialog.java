// Stand-in for the EasyPermissions library (served only as an androidx build): a dialog that sends
// the user to this app's system settings page.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private final Builder b;

    private AppSettingsDialog(Builder b) {
        this.b = b;
    }

    /**
     * This stub opens the settings page with startActivity, so no result comes back.
     * EasyPermissions instead launches it for a result, which reaches onActivityResult with
     * AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
     */
    public void show() {
        new AlertDialog.Builder(b.activity)
                .setTitle(b.title)
                .setMessage(b.rationale)
                .setPositiveButton(b.positive, (d, w) -> b.activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", b.activity.getPackageName(), null))))
                .setNegativeButton(b.negative, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private String title = "Permissions required";
        private String rationale = "This app may not work correctly without the requested permissions.";
        private String positive = "OK";
        private String negative = "Cancel";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positive = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negative = text;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
