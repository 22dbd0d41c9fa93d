package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import itemlist.ItemListActivity;

import options.OptionListActivity;

import org.galvevex.BaseActivity;
import org.galvevex.PackageUtils;
import org.galvevex.ShareDialogHelper;

/**
 * Settings, opened from the editors' sticker panels for a result (9527: on return the editors
 * reload their packs): manage the downloaded packs, choose the watermark, share the app, and the
 * app's version.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SettingActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        findViewById(R.id.gh).setOnClickListener(this);
        findViewById(R.id.settings_manage).setOnClickListener(this);
        findViewById(R.id.settings_watermark).setOnClickListener(this);
        findViewById(R.id.settings_share).setOnClickListener(this);
        ((TextView) findViewById(R.id.settings_version)).setText(PackageUtils.getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_manage:
                startActivity(new Intent(this, ItemListActivity.class));
                break;
            case R.id.settings_watermark:
                startActivity(new Intent(this, OptionListActivity.class));
                break;
            case R.id.settings_share:
                new ShareDialogHelper().showShareDialog(this);
                break;
            case R.id.gh:
                finish();
                break;
            default:
                break;
        }
    }
}
