/*
 * Shows this theme package's preview images in a Gallery with a row of position dots, and lets the
 * user apply the theme to the com.tencent.qqlauncher launcher or uninstall the theme. On start, if
 * that launcher is installed at versionCode 17 or later, the screen is handed to the launcher's
 * own preview action. Applying sends an ordered broadcast that names this package, shows a
 * progress dialog and queues a 30-second timeout message on mHandler. mReceiver is registered in
 * onCreate for an action equal to this package name; it cancels the timeout, closes the dialog,
 * and then either starts the launcher or reports failure. The receiver stays registered until
 * onDestroy removes it.
 */
package com.tencent.qqlauncher.theme.mac;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ThemeActivity extends Activity implements View.OnClickListener {
    /**
     * Caps the number of name lookups in getThemePreViewList, and so the number of gallery pages
     * and dots.
     */
    private static final int MAX_PREVIEW_COUNT = 10;
    /**
     * Lowest launcher versionCode that gets the hand-off in onCreate. For example, an installed
     * versionCode of 16 makes checkQQLauncherSupport return false, so this screen stays.
     */
    private static final int MIN_SUPPORT_CODE = 17;
    /**
     * This is a Handler message code, not a duration; the 30-second delay is set in applyTheme.
     */
    private static final int UPDATE_TIME_OUT = 100;
    /**
     * Created anew on each applyTheme call and null before the first one.
     */
    private Dialog dialog;
    private GalleryItemAdapter mAdapter;
    private TextView mApplyButton;
    private Context mContext;
    private ImageView mDeleteButton;
    private ViewGroup mNavigation;
    private Gallery mThemeGallery;
    private TextView mTitleTextView;
    private String themeName;
    /**
     * Answers to the apply broadcast arrive here, under the action registered in onCreate.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // If the extras are missing, the answer reads as a failure with code 0, which shows
            // the failure toast below.
            boolean result = intent.getBooleanExtra("result", false);
            int resultCode = intent.getIntExtra("resultCode", 0);
            // Any answer makes the pending timeout stale.
            ThemeActivity.this.mHandler.removeMessages(UPDATE_TIME_OUT);
            // The dialog only exists after applyTheme has run, and it is closed on any answer
            // before the result is checked.
            if (ThemeActivity.this.dialog != null && ThemeActivity.this.dialog.isShowing()) {
                ThemeActivity.this.dialog.dismiss();
            }
            if (!result) {
                // A failure toast is shown only for code 0; any other failure code shows nothing
                // beyond the dialog closing above.
                if (resultCode == 0) {
                    Toast.makeText(ThemeActivity.this.mContext, R.string.apply_theme_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            Intent newIntent = new Intent();
            newIntent.setClassName("com.tencent.qqlauncher", "com.tencent.launcher.Launcher");
            ThemeActivity.this.mContext.startActivity(newIntent);
            ThemeActivity.this.finish();
        }
    };
    Handler mHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by applyTheme.
                case UPDATE_TIME_OUT:
                    Toast.makeText(ThemeActivity.this.mContext, R.string.theme_apply_time_out, Toast.LENGTH_SHORT).show();
                    return;
                default:
                    return;
            }
        }
    };

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        this.mContext = this;
        // finish() only marks the activity to close and does not return. The setup below still
        // runs, so the receiver is registered and onDestroy's unregister stays balanced.
        if (checkQQLauncherSupport()) {
            Intent newIntent = new Intent("com.tencent.qqlauncher.action.THEME_PREVIEW");
            newIntent.putExtra("package", getPackageName());
            this.mContext.startActivity(newIntent);
            finish();
        }
        this.mThemeGallery = findViewById(R.id.theme_gallery);
        this.mApplyButton = findViewById(R.id.theme_apply);
        this.mDeleteButton = findViewById(R.id.theme_delete);
        this.mTitleTextView = findViewById(R.id.theme_title);
        this.mNavigation = findViewById(R.id.theme_navigation);
        this.themeName = getResources().getString(R.string.app_name);
        this.mTitleTextView.setText(this.themeName);
        // Null when no preview drawable is found.
        int[] previewItemList = getThemePreViewList();
        // With no previews, one dot is still added so that getChildAt(0) below has a child, while
        // the gallery has zero pages.
        int length = 1;
        if (previewItemList != null) {
            length = previewItemList.length;
        }
        for (int i = 0; i < length; i++) {
            ImageView v = (ImageView) LayoutInflater.from(this.mContext).inflate(R.layout.nav_item, null);
            this.mNavigation.addView(v);
        }
        // Marks the first page before any selection event arrives.
        this.mNavigation.getChildAt(0).setSelected(true);
        this.mAdapter = new GalleryItemAdapter(this.mContext, previewItemList);
        this.mThemeGallery.setAdapter(this.mAdapter);
        this.mApplyButton.setOnClickListener(this);
        this.mDeleteButton.setOnClickListener(this);
        this.mThemeGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Dots and pages share indices because one dot is added per preview, so exactly
                // the dot at the selected position ends up selected.
                int count2 = ThemeActivity.this.mNavigation.getChildCount();
                for (int i2 = 0; i2 < count2; i2++) {
                    if (i2 == position) {
                        ThemeActivity.this.mNavigation.getChildAt(i2).setSelected(true);
                    } else {
                        ThemeActivity.this.mNavigation.getChildAt(i2).setSelected(false);
                    }
                }
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The action string is this package's name. This registration pairs with
        // unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName());
        registerReceiver(this.mReceiver, filter);
    }

    /**
     * Returns false when the launcher package is absent and true only for versionCode >=
     * MIN_SUPPORT_CODE.
     */
    private boolean checkQQLauncherSupport() {
        PackageInfo info;
        PackageManager pm = getPackageManager();
        try {
            info = pm.getPackageInfo("com.tencent.qqlauncher", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (info.versionCode >= MIN_SUPPORT_CODE) {
            return true;
        }
        return false;
    }

    /**
     * Collects drawable ids named theme_preview_0, theme_preview_1 and so on, in order. index
     * advances only on a hit, so after a gap each remaining pass asks for the same missing name
     * again. For example, with theme_preview_0 to theme_preview_3 present, passes 0-3 find four
     * ids, passes 4-9 all miss theme_preview_4, and the result has length 4. Returns null, not an
     * empty array, when theme_preview_0 is absent.
     */
    private int[] getThemePreViewList() {
        int[] previewList = new int[MAX_PREVIEW_COUNT];
        Resources resources = this.mContext.getResources();
        int index = 0;
        for (int i = 0; i < MAX_PREVIEW_COUNT; i++) {
            int resId = resources.getIdentifier("theme_preview_" + index, "drawable", this.mContext.getPackageName());
            if (resId != 0) {
                previewList[index] = resId;
                index++;
            }
        }
        // Trims the array to the ids found, so the adapter's count matches the real previews.
        int[] ret = null;
        if (index > 0) {
            ret = new int[index];
            for (int i2 = 0; i2 < index; i2++) {
                ret[i2] = previewList[i2];
            }
        }
        return ret;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id.
        switch (v.getId()) {
            case R.id.theme_delete /* 2131099651 */:
                // Opens the system uninstall screen for this theme package itself.
                Uri packageUri = Uri.parse("package:" + this.mContext.getPackageName());
                Intent intent = new Intent("android.intent.action.DELETE", packageUri);
                startActivity(intent);
                return;
            case R.id.theme_apply /* 2131099654 */:
                // The branch is chosen by comparing the button's label with the update_qqlauncher
                // string. Either way that branch ends with the label reset to theme_apply.
                if (this.mApplyButton.getText().toString().equals(this.mContext.getResources().getString(R.string.update_qqlauncher))) {
                    try {
                        String uriStr = "market://details?id=com.tencent.qqlauncher";
                        Intent it = new Intent("android.intent.action.VIEW", Uri.parse(uriStr));
                        startActivity(it);
                    } catch (ActivityNotFoundException e) {
                    }
                    this.mApplyButton.setText(R.string.theme_apply);
                    return;
                }
                applyTheme();
                return;
            default:
                return;
        }
    }

    /**
     * Needs the launcher installed at any version; otherwise only the install prompt appears and
     * nothing is sent. The broadcast goes out before the dialog is shown and the timeout is
     * queued, and each call replaces the stored dialog reference.
     */
    private void applyTheme() {
        if (!qqLauncherIsInstalled()) {
            showInstallDialog();
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.tencent.launcher.applytheme");
        intent.putExtra("packagename", this.mContext.getPackageName());
        // A null permission means any receiver registered for this action gets it, in priority
        // order.
        sendOrderedBroadcast(intent, null);
        this.dialog = new Dialog(this, R.style.FullHeightDialog);
        this.dialog.setContentView(R.layout.applying_theme);
        this.dialog.show();
        // Queues the timeout, due 30 s from now unless an answer comes first. The timeout only
        // shows a toast and does not close the dialog.
        this.mHandler.sendEmptyMessageDelayed(UPDATE_TIME_OUT, 30000);
    }

    /**
     * The OK button tries to open the launcher's store page and then dismisses; Cancel only
     * dismisses.
     */
    private void showInstallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        builder.setTitle(R.string.install_qqlauncher);
        builder.setMessage(R.string.qqlauncher_no_install);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String uriStr = "market://details?id=com.tencent.qqlauncher";
                    Intent it = new Intent("android.intent.action.VIEW", Uri.parse(uriStr));
                    ThemeActivity.this.startActivity(it);
                } catch (ActivityNotFoundException e) {
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Any installed version counts here, unlike checkQQLauncherSupport's version floor.
     */
    private boolean qqLauncherIsInstalled() {
        PackageInfo packageInfo = null;
        PackageManager manager = this.mContext.getPackageManager();
        try {
            packageInfo = manager.getPackageInfo("com.tencent.qqlauncher", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        }
        return true;
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Balances the registerReceiver call in onCreate, which runs on every path, including the
        // early hand-off.
        unregisterReceiver(this.mReceiver);
        super.onDestroy();
    }

    /**
     * Supplies one gallery page per preview drawable id; the array may be null.
     */
    class GalleryItemAdapter extends BaseAdapter {
        Context ctx;
        int[] themePreViewList;

        public GalleryItemAdapter(Context ctx, int[] themeList) {
            this.ctx = ctx;
            this.themePreViewList = themeList;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            // A null list gives zero pages, so getView never indexes into it.
            return this.themePreViewList == null ? 0 : this.themePreViewList.length;
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            // No item object is used; the selection listener works from the position alone.
            return null;
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return 0L;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is given. The image is still set every time because
            // a recycled view may show another preview.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(this.ctx).inflate(R.layout.theme_pre_item, null);
            }
            ImageView item = view.findViewById(R.id.theme_preview_item);
            item.setImageResource(this.themePreViewList[position]);
            return view;
        }
    }
}
