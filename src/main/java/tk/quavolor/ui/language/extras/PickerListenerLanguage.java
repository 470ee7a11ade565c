package tk.quavolor.ui.language.extras;

import tk.quavolor.ui.language.models.ModelLanguage;

/**
 * What RecyclerAdapterLanguage reports a tapped language to; subclasses override singleModeData.
 */
public class PickerListenerLanguage {
    /**
     * Does nothing by default, so a listener that isn't subclassed ignores taps.
     */
    public void singleModeData(ModelLanguage modelLanguage) {
    }
}
