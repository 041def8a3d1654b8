// Stand-in for OSS Licenses (com.google.android.gms:play-services-oss-licenses): not served by the registry; holds only the members this project calls.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The licence list: the libraries of the raw resource third_party_license_metadata (a line each, "offset:length name"),
 * which the build writes from the dependencies' POMs as the licences plugin would; a tapped row shows its library's
 * licence, that byte range of third_party_licenses.
 */
public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        List<String> licences = new ArrayList<>();
        byte[] texts = raw("third_party_licenses");
        for (String line : new String(raw("third_party_license_metadata"), StandardCharsets.UTF_8).split("\n")) {
            int colon = line.indexOf(':'), space = line.indexOf(' ');
            if (colon < 0 || space < colon) continue;
            names.add(line.substring(space + 1));
            licences.add(new String(texts, Integer.parseInt(line.substring(0, colon)),
                    Integer.parseInt(line.substring(colon + 1, space)), StandardCharsets.UTF_8));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                new AlertDialog.Builder(this).setTitle(names.get(position)).setMessage(licences.get(position)).show());
        setContentView(list);
    }

    private byte[] raw(String name) {
        int id = getResources().getIdentifier(name, "raw", getPackageName());
        if (id == 0) return new byte[0];
        try (InputStream in = getResources().openRawResource(id)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
