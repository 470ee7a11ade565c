/*
 * Hosts the PickerLanguageNavigation fragment in one of two ways, chosen by the launching Intent's
 * extras, and reports the picks with toasts. Without EXTRA_DRAWER the fragment fills the content
 * view. With it, a drawer layout holds the fragment, which the extras configure before setUpDrawer
 * is called. The picker calls back through InterfaceLanguageListener.
 */
package tk.quavolor.ui.language.example;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import tk.quavolor.ui.language.R;
import tk.quavolor.ui.language.extras.InterfaceLanguageListener;
import tk.quavolor.ui.language.models.ModelLanguage;
import tk.quavolor.ui.language.views.PickerLanguageNavigation;

/**
 * Example host of the language picker. Screen mode by default; the extras choose drawer mode
 * (with lock mode and the drawer's gravity), multi selection and the caller's own groups. Picks
 * are shown in a toast.
 */
public class PickerExampleActivity extends AppCompatActivity implements InterfaceLanguageListener {
    /**
     * Extra keys a caller puts on the Intent; absent booleans default to false and the gravity
     * defaults to Gravity.START.
     */
    public static final String EXTRA_DRAWER = "drawer";
    public static final String EXTRA_LOCK = "lock";
    public static final String EXTRA_GRAVITY = "gravity";
    public static final String EXTRA_MULTI = "multi";
    public static final String EXTRA_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean multi = getIntent().getBooleanExtra(EXTRA_MULTI, false);
        if (!getIntent().getBooleanExtra(EXTRA_DRAWER, false)) {
            // commitNow attaches the fragment before onCreate returns; when EXTRA_DATA is absent,
            // null is passed on.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    PickerLanguageNavigation.getInstance(this, getIntent().getParcelableArrayListExtra(EXTRA_DATA), 0, multi))
                    .commitNow();
            return;
        }

        setContentView(R.layout.library_example_drawer);
        DrawerLayout drawerLayout = findViewById(R.id.id_example_drawer);
        int gravity = getIntent().getIntExtra(EXTRA_GRAVITY, Gravity.START);
        ((DrawerLayout.LayoutParams) findViewById(R.id.id_example_picker).getLayoutParams()).gravity = gravity;
        PickerLanguageNavigation picker = (PickerLanguageNavigation) getSupportFragmentManager().findFragmentById(R.id.id_example_picker);
        // Multi mode is set before setUpDrawer runs.
        picker.setSelectionModeMulti(multi);
        Toolbar toolbar = findViewById(R.id.id_example_toolbar);
        picker.setUpDrawer(drawerLayout, toolbar, getIntent().getBooleanExtra(EXTRA_LOCK, false), this, 0, gravity);
        findViewById(R.id.id_example_open).setOnClickListener(v -> drawerLayout.openDrawer(gravity));
    }

    @Override
    public void singleModeData(ModelLanguage modelLanguage) {
        // toString drops any markup the title carries, leaving plain text for the toast.
        Toast.makeText(this, Html.fromHtml(modelLanguage.getTitle()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void multiModeData(ArrayList<ModelLanguage> arrayList) {
        StringBuilder titles = new StringBuilder();
        for (ModelLanguage language : arrayList) {
            // The separator goes in only after the first title, so titles A and B give "A, B"; an
            // empty list gives an empty toast.
            titles.append(titles.length() == 0 ? "" : ", ").append(Html.fromHtml(language.getTitle()));
        }
        Toast.makeText(this, titles.toString(), Toast.LENGTH_SHORT).show();
    }
}
