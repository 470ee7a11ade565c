/*
 * Flattens groups of languages into one row list for a RecyclerView, with two view types told
 * apart by the class of each row. fill builds the list from the constructor or from updateAdapter,
 * getItemViewType and onBindViewHolder read it back, and a tap on a language row goes to the
 * PickerListenerLanguage. The rows hold the groups' own ModelLanguage objects, so toggling the
 * selected flag in multi mode changes them inside the caller's lists too.
 */
package tk.quavolor.ui.language.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tk.quavolor.ui.language.R;
import tk.quavolor.ui.language.extras.PickerListenerLanguage;
import tk.quavolor.ui.language.models.ModelLanguage;
import tk.quavolor.ui.language.models.ModelLanguageParent;

/**
 * Shows each group as a header row followed by a row per language. A tap reports the language
 * to the listener; in multi mode it first toggles the language's selected flag.
 */
public class RecyclerAdapterLanguage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LANGUAGE = 1;

    /**
     * Header rows are the group title Strings and language rows are ModelLanguage objects; groups
     * of 2 and 3 languages give 7 rows, with headers at positions 0 and 3.
     */
    private final ArrayList<Object> rows = new ArrayList<>();
    private final PickerListenerLanguage listener;
    private final LayoutInflater inflater;
    private final boolean multi;

    public RecyclerAdapterLanguage(ArrayList<ModelLanguageParent> list, PickerListenerLanguage listener, Context context, boolean multi) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.multi = multi;
        fill(list);
    }

    public void updateAdapter(ArrayList<ModelLanguageParent> list) {
        fill(list);
        // fill has already replaced every row, so only a full data-set change can be reported
        // here.
        notifyDataSetChanged();
    }

    private void fill(ArrayList<ModelLanguageParent> list) {
        rows.clear();
        for (ModelLanguageParent parent : list) {
            rows.add(parent.getTitle());
            rows.addAll(parent.getArrayList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a ModelLanguage, meaning the title Strings, is treated as a header.
        return rows.get(position) instanceof ModelLanguage ? TYPE_LANGUAGE : TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.library_row_header : R.layout.library_row_language;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; binding
        // looks the views up from itemView each time.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_HEADER) {
            ((TextView) view).setText((String) rows.get(position));
            return;
        }
        ModelLanguage language = (ModelLanguage) rows.get(position);
        ((TextView) view.findViewById(R.id.id_text_title)).setText(Html.fromHtml(language.getTitle()));
        ((TextView) view.findViewById(R.id.id_text_language)).setText(language.getLanguage());
        CheckBox check = view.findViewById(R.id.id_check);
        check.setVisibility(multi ? View.VISIBLE : View.GONE);
        // Set on every bind, because holders are recycled and may still show another language's
        // state.
        check.setChecked(language.isSelected());
        // The lambda captures this row's language and check box; rebinding a recycled holder
        // replaces it.
        view.setOnClickListener(v -> {
            if (multi) {
                language.setSelected(!language.isSelected());
                check.setChecked(language.isSelected());
            }
            // Runs in both modes, after the toggle when in multi mode.
            listener.singleModeData(language);
        });
    }
}
