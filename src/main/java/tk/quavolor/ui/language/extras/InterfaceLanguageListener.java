package tk.quavolor.ui.language.extras;

import java.util.ArrayList;

import tk.quavolor.ui.language.models.ModelLanguage;

/**
 * What the host of PickerLanguageNavigation gets: one pick in single mode, the selection list
 * from the floating button in multi mode.
 */
public interface InterfaceLanguageListener {
    /**
     * The title may still hold the search's HTML markup. The example host strips it before showing
     * it.
     */
    void singleModeData(ModelLanguage modelLanguage);

    void multiModeData(ArrayList<ModelLanguage> arrayList);
}
