/*
 * Helpers for a language picker: fill an empty parent list with two fixed language groups, tune a
 * RecyclerView's caching, strip apostrophes and commas from text, and wrap a query's match in a
 * title with red bold HTML. The highlight method writes searchQuery just before reading it.
 */
package tk.quavolor.ui.language.extras;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tk.quavolor.ui.language.R;
import tk.quavolor.ui.language.models.ModelLanguage;
import tk.quavolor.ui.language.models.ModelLanguageParent;

public class UtilityClassLanguage {

  /**
   * Last non-empty query given to implementThingsForSearch; starts empty.
   */
  String  searchQuery = "";

    // function to initialize data
    public void initializeData(ArrayList<ModelLanguageParent> arrayList, Context context, int mode) {
        // Only an empty list is filled, so calling again on the same list adds no duplicate
        // groups.
        if (!arrayList.isEmpty())
            return;

        // groupie 1

        ArrayList<ModelLanguage> array1 = new ArrayList<>();
        // 0 for English
        array1.add(new ModelLanguage(0, "English", "English"));
        array1.add(new ModelLanguage(1, "Hindi", "हिंदी"));
        array1.add(new ModelLanguage(4, "Arabic", "عربى"));

        arrayList.add(new ModelLanguageParent(array1, context.getString(R.string.library_string_text_setting_select_language)));


        // groupie 2

        ArrayList<ModelLanguage> array2 = new ArrayList<>();
        // Ids don't follow list position: this group starts at 3 and Telugu holds 15, so an id
        // doesn't give an index.
        array2.add(new ModelLanguage(3, "Punjabi", "ਪੰਜਾਬੀ"));
        array2.add(new ModelLanguage(5, "Bengali", "বাঙালি"));
        array2.add(new ModelLanguage(15, "Telugu", "తెలుగు"));
        array2.add(new ModelLanguage(6, "Marathi", "मराठी"));
        array2.add(new ModelLanguage(7, "Tamil", "தமிழ்"));
        array2.add(new ModelLanguage(8, "Urdu", "اردو"));
        array2.add(new ModelLanguage(9, "Gujarati", "ગુજરાતી"));
        array2.add(new ModelLanguage(10, "Kannada", "ಕನ್ನಡ"));
        array2.add(new ModelLanguage(11, "Odia", "\u0b13\u0b30\u0b3f\u0b5f\u0b3e"));
        array2.add(new ModelLanguage(12, "Malayalam", "മലയാളം"));
        array2.add(new ModelLanguage(13, "Assamese", "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be"));
        array2.add(new ModelLanguage(14, "Maithili", "মৈথিলী"));


        arrayList.add(new ModelLanguageParent(array2, "Indian"));

    }

    // function to set performance of recycler view
    public void setRecyclerViewCache(RecyclerView recyclerView, int size, boolean set) {
        // Keeps up to size off-screen item views for reuse; set=true declares the view's size
        // independent of adapter contents.
        recyclerView.setItemViewCacheSize(size);
        recyclerView.setHasFixedSize(set);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    /**
     * E.g. " Hindi, 'x' " trims to "Hindi, 'x'", then loses quotes and comma, giving "Hindi x".
     */
    public String fixText(String data) {
        return data.trim().replaceAll("'","").replaceAll(",","");
    }

    // functin for search
    public String implementThingsForSearch(String query, String title) {
        // With an empty query the title is returned unchanged, before any markup is added.
        if(query.equals("")) {
            return title;
        }
        searchQuery = query;

        // The regex matches a literal backslash followed by n, turning it into <br>; double quotes
        // become single quotes.
        String b = title.replaceAll("\\\\n", "<br>").replaceAll(String.valueOf('"'), "'");

        // Each later branch highlights in b, so the line-break and quote rewriting above stays.
        if (b.contains(searchQuery)) {
            // The query is a regex pattern and the match is case-sensitive: "Hin" on "Hindi" gives
            // bold red "Hin" then "di".
            b = b.replaceAll(searchQuery, "<font color=#b02429><b>" + searchQuery + "</b></font>");
        } else if (b.contains(query)) {
            b = b.replaceAll(query, "<font color=#b02429><b>" + query + "</b></font>");
        } else if (b.contains(query.toLowerCase())) {
            // The lowercased text is replaced but the label keeps the query's casing: "HIN" on
            // "hindi" gives bold "HIN" then "di".
            b = b.replaceAll(query.toLowerCase(), "<font color=#b02429><b>" + query + "</b></font>");
        } else if (b.contains(query.toUpperCase())) {
            b = b.replaceAll(query.toUpperCase(), "<font color=#b02429><b>" + query + "</b></font>");
        }

        return b;
    }
}
