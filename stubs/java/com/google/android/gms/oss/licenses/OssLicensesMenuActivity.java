// Stand-in for OSS Licenses (com.google.android.gms:play-services-oss-licenses): not served by the registry; holds only the members this project calls.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/** The licence list; no licence data is bundled by this build, so the list is empty. */
public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ListView(this));
    }
}
