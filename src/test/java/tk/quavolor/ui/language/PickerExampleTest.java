/*
 * Drives the language picker through its example host activity under Robolectric: screen mode,
 * search, caller-supplied groups, multi-select and drawer mode. Each test builds the host from
 * intent extras with host or start, reads the RecyclerView through row and title, and pumps the
 * main looper after every action so posted list updates, toasts and dialogs have run before
 * asserting. Drawer tests also call slide, because the drawer only moves when computeScroll is
 * called. The default list has 17 rows: two group headers plus 3 and 12 languages, as
 * UtilityClassLanguageTest counts them.
 */
package tk.quavolor.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import tk.quavolor.ui.language.example.PickerExampleActivity;
import tk.quavolor.ui.language.models.ModelLanguage;
import tk.quavolor.ui.language.models.ModelLanguageParent;
import tk.quavolor.ui.language.views.PickerLanguageNavigation;

/**
 * Jobs 12 and 13: the language picker in screen mode and in drawer mode, hosted by the example.
 * Run it with: mvn -q test -Dtest=PickerExampleTest
 */
@RunWith(RobolectricTestRunner.class)
public class PickerExampleTest {

    /**
     * Runs every task queued on the main looper; helpers call it after setup, scrolling, typing
     * and clicks so assertions see the work those actions posted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide frame by frame: Robolectric does not draw, so nothing calls computeScroll. */
    private static void slide(Activity activity) {
        DrawerLayout drawerLayout = activity.findViewById(R.id.id_example_drawer);
        // Sixty 16 ms frames give about one second of looper time; each computeScroll advances the
        // drawer one step toward its open or closed edge.
        for (int frame = 0; frame < 60; frame++) {
            drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * setup() takes the activity through create, start and resume; returning the controller rather
     * than the activity lets a test recreate it later.
     */
    private static ActivityController<PickerExampleActivity> host(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerExampleActivity.class).putExtras(extras);
        return Robolectric.buildActivity(PickerExampleActivity.class, intent).setup();
    }

    private static Activity start(Intent extras) {
        Activity activity = host(extras).get();
        idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.id_recycler_view);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, so the list scrolls
     * there and idles first; an out-of-range position would throw a NullPointerException on
     * itemView.
     */
    private static View row(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView title(Activity activity, int position) {
        return row(activity, position).findViewById(R.id.id_text_title);
    }

    /**
     * Setting the text triggers the search, and idle lets the filtered list settle before rows are
     * counted.
     */
    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.id_edit_search)).setText(text);
        idle();
    }

    private static void back(Activity activity) {
        activity.findViewById(R.id.id_image_back).performClick();
        idle();
    }

    @Test
    public void screenModeShowsDefaultGroupsAndHandsOnAPick() {
        Activity activity = start(new Intent());
        // 17 = two headers + 3 + 12 languages; row 0 and row 4 are headers, rows 1 to 3 the first
        // group's languages.
        assertEquals(17, list(activity).getAdapter().getItemCount());
        assertEquals("Select language", ((TextView) row(activity, 0)).getText().toString());
        assertEquals("Indian", ((TextView) row(activity, 4)).getText().toString());
        // The native-script name sits in a second text view of the same row as the English title.
        assertEquals("हिंदी", ((TextView) row(activity, 2).findViewById(R.id.id_text_language)).getText().toString());
        // In single mode a click reports the pick as a toast with the English title but leaves the
        // host open; only back finishes it.
        row(activity, 2).performClick();
        assertEquals("Hindi", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersCaseSensitivelyAndHighlights() {
        Activity activity = start(new Intent());
        View clear = activity.findViewById(R.id.id_image_clear);
        // "Hin" leaves one header and Hindi, so 2 rows; the highlight span runs from 0 to 3, the
        // query's length, at the match.
        search(activity, "Hin");
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, clear.getVisibility());
        TextView hindi = title(activity, 1);
        assertEquals("Hindi", hindi.getText().toString());
        Spanned marked = (Spanned) hindi.getText();
        ForegroundColorSpan span = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, marked.getSpanStart(span));
        assertEquals(3, marked.getSpanEnd(span));

        // Lowercase "hin" matches nothing because matching is case sensitive, and with no match no
        // header is shown either.
        search(activity, "hin");
        assertEquals(0, list(activity).getAdapter().getItemCount());
        // The query is cleaned the way fixText cleans it: " Ta'm,il " becomes "Tamil", leaving the
        // Indian header and Tamil.
        search(activity, " Ta'm,il ");
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("Indian", ((TextView) row(activity, 0)).getText().toString());

        // The clear icon empties the query, which restores all 17 rows and hides the icon again.
        clear.performClick();
        idle();
        assertEquals(17, list(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void screenModeTakesTheCallersGroups() {
        ArrayList<ModelLanguage> languages = new ArrayList<>();
        languages.add(new ModelLanguage(20, "German", "Deutsch"));
        ArrayList<ModelLanguageParent> groups = new ArrayList<>();
        groups.add(new ModelLanguageParent(languages, "Europe"));
        // One group holding one language gives 2 rows, header first, then German.
        Activity activity = start(new Intent().putParcelableArrayListExtra(PickerExampleActivity.EXTRA_DATA, groups));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("Europe", ((TextView) row(activity, 0)).getText().toString());
        assertEquals("German", title(activity, 1).getText().toString());

        // setData after the list is built shows the new groups, and the search filters them.
        languages = new ArrayList<>(languages);
        languages.add(new ModelLanguage(21, "Dutch", "Nederlands"));
        ArrayList<ModelLanguageParent> other = new ArrayList<>();
        other.add(new ModelLanguageParent(languages, "West"));
        // The picker is the fragment placed in the host's content view; setData replaces its
        // groups after the list is already built.
        PickerLanguageNavigation picker = (PickerLanguageNavigation) ((AppCompatActivity) activity)
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        picker.setData(other);
        idle();
        // Header "West" plus German and Dutch make 3 rows; "Dut" then keeps the header and Dutch.
        assertEquals(3, list(activity).getAdapter().getItemCount());
        search(activity, "Dut");
        assertEquals(2, list(activity).getAdapter().getItemCount());

        // Recreating the host keeps the caller's groups.
        ActivityController<PickerExampleActivity> controller = host(new Intent().putParcelableArrayListExtra(PickerExampleActivity.EXTRA_DATA, groups));
        controller.recreate();
        idle();
        assertEquals(1, groups.size());
        assertEquals(2, list(controller.get()).getAdapter().getItemCount());
    }

    @Test
    public void multiModeTogglesAndBackClearsSearchThenAsks() {
        // EXTRA_MULTI shows a checkbox on each language row, and a click toggles it instead of
        // reporting a pick.
        Activity activity = start(new Intent().putExtra(PickerExampleActivity.EXTRA_MULTI, true));
        CheckBox check = row(activity, 1).findViewById(R.id.id_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        row(activity, 1).performClick();
        assertTrue(check.isChecked());
        row(activity, 1).performClick();
        assertFalse(check.isChecked());
        row(activity, 2).performClick();

        search(activity, "Tamil");
        // While a query is present, back clears it and restores all 17 rows instead of leaving.
        back(activity);
        assertEquals("", ((EditText) activity.findViewById(R.id.id_edit_search)).getText().toString());
        assertEquals(17, list(activity).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());

        // With the search empty, back opens a dialog: the negative button keeps the host, and the
        // positive one finishes it.
        back(activity);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        back(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Hosts the picker inside the example's DrawerLayout; lock, gravity and multi go into their
     * matching extras.
     */
    private static Activity drawer(boolean lock, int gravity, boolean multi) {
        return start(new Intent().putExtra(PickerExampleActivity.EXTRA_DRAWER, true)
                .putExtra(PickerExampleActivity.EXTRA_LOCK, lock)
                .putExtra(PickerExampleActivity.EXTRA_GRAVITY, gravity)
                .putExtra(PickerExampleActivity.EXTRA_MULTI, multi));
    }

    /**
     * Clicks the example's open control, runs the slide and fails at once if the drawer on that
     * side is not open.
     */
    private static DrawerLayout open(Activity activity, int gravity) {
        DrawerLayout drawerLayout = activity.findViewById(R.id.id_example_drawer);
        activity.findViewById(R.id.id_example_open).performClick();
        slide(activity);
        assertTrue(drawerLayout.isDrawerOpen(gravity));
        return drawerLayout;
    }

    @Test
    public void drawerModeSinglePickClosesTheLockedDrawer() {
        Activity activity = drawer(true, Gravity.START, false);
        DrawerLayout drawerLayout = activity.findViewById(R.id.id_example_drawer);
        // With lock set the drawer starts locked closed, yet its list is already built with all 17
        // rows.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLayout.getDrawerLockMode(Gravity.START));
        assertEquals(17, list(activity).getAdapter().getItemCount());
        open(activity, Gravity.START);
        // Once opened, the locked drawer switches to locked open, so it cannot be swiped shut.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_OPEN, drawerLayout.getDrawerLockMode(Gravity.START));

        // A single pick toasts the title, slides the drawer shut and locks it closed again,
        // without finishing the host.
        row(activity, 3).performClick();
        slide(activity);
        assertEquals("Arabic", ShadowToast.getTextOfLatestToast());
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLayout.getDrawerLockMode(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerModeFloatingButtonSendsTheSelection() {
        Activity activity = drawer(false, Gravity.END, true);
        DrawerLayout drawerLayout = open(activity, Gravity.END);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLayout.getDrawerLockMode(Gravity.END));
        ImageView back = activity.findViewById(R.id.id_image_back);
        // An END drawer shows the forward arrow as its back icon, checked by the resource id the
        // drawable was made from.
        assertEquals(R.drawable.library_icon_vd_arrow_forword, shadowOf(back.getDrawable()).getCreatedFromResId());

        View send = activity.findViewById(R.id.id_float);
        // The send button stays hidden while nothing is checked and appears once a row is.
        assertEquals(View.GONE, send.getVisibility());
        row(activity, 1).performClick();
        row(activity, 2).performClick();
        assertEquals(View.VISIBLE, send.getVisibility());
        // Row 2 is toggled off again, so rows 1 and 3 stay checked and the toast joins their
        // titles with a comma and a space.
        row(activity, 2).performClick();
        row(activity, 3).performClick();
        send.performClick();
        slide(activity);
        assertEquals("English, Arabic", ShadowToast.getTextOfLatestToast());
        assertFalse(drawerLayout.isDrawerOpen(Gravity.END));
    }
}
