package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.appboilerplate.model.SingleS3DataObject;

import java.util.List;
import java.util.Map;

/**
 * Editor data shared by an editor activity and its panels: the font list, the sticker sheet's
 * stickers and backgrounds, and the sticker pages by key.
 */
public class FontViewModel extends ViewModel {
    public MutableLiveData fonts;
    public List stickers;
    public List backgrounds;
    public Map<String, List> stickerLists;
    public Map<String, List> categoryLists;
    /** The sticker last tapped in a sticker list. */
    public final MutableLiveData<SingleS3DataObject> selectedSticker = new MutableLiveData<>();
}
