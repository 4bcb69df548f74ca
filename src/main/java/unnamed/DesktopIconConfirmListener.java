package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/** Adds a desktop shortcut that reopens the H5 game screen it was asked from. */
public class DesktopIconConfirmListener implements DialogInterface.OnClickListener {
    public final String iconUrl, gameID, gameBundleID;
    public final FragmentActivity activity;

    public DesktopIconConfirmListener(H5GameManager host, String iconUrl, FragmentActivity activity, String gameID, String gameBundleID) {
        this.iconUrl = iconUrl;
        this.activity = activity;
        this.gameID = gameID;
        this.gameBundleID = gameBundleID;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "h5game_" + gameID)
                .setShortLabel(String.valueOf(activity.getTitle()))
                .setIcon(IconCompat.createWithResource(activity, android.R.drawable.sym_def_app_icon))
                .setIntent(new Intent(activity.getIntent()).setAction(Intent.ACTION_VIEW))
                .build();
        if (!ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null)) {
            DialogUtil.showToast(activity, "添加失败，请开启应用的快捷方式权限");
        }
    }
}
