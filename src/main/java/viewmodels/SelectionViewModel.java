package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The colour picked in the colours panel, observed by the text sticker editor (-1: none yet). */
public class SelectionViewModel extends ViewModel {
    public MutableLiveData<Integer> selectedColor;
}
