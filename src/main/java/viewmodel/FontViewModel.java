package viewmodel;

import android.graphics.Typeface;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.appboilerplate.model.FontsModel;
import com.example.appboilerplate.model.SingleS3DataObject;
import com.example.appboilerplate.utils.StickersAndTemplateDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Editor data shared by an editor activity and its panels: the font list, the sticker sheet's
 * stickers and backgrounds, and the sticker pages by key.
 */
public class FontViewModel extends ViewModel {
    /** The font panel's list: the system's font families, each under its family name. */
    public MutableLiveData fonts = new MutableLiveData<>(systemFonts());
    /**
     * The sticker sheet's tabs (S3ParentDataObject groups) and each group's items by key, as the
     * content fetched at the start holds them (StickersAndTemplateDB).
     */
    public List stickers = StickersAndTemplateDB.getInstance().getStickers();
    public List backgrounds = StickersAndTemplateDB.getInstance().getBackgrounds();
    public Map<String, List> stickerLists = (Map) StickersAndTemplateDB.getInstance().getSingleStickerMap();
    public Map<String, List> categoryLists = (Map) StickersAndTemplateDB.getInstance().getSingleBackgroundMap();
    /** The sticker last tapped in a sticker list. */
    public final MutableLiveData<SingleS3DataObject> selectedSticker = new MutableLiveData<>();

    static final String[] FONT_FAMILIES = {"sans-serif", "serif", "monospace", "sans-serif-condensed",
            "sans-serif-light", "sans-serif-medium", "cursive", "casual", "serif-monospace"};

    static List<FontsModel> systemFonts() {
        List<FontsModel> list = new ArrayList<>();
        for (String family : FONT_FAMILIES) {
            FontsModel model = new FontsModel(Typeface.create(family, Typeface.NORMAL));
            model.fontName = family;
            list.add(model);
        }
        return list;
    }
}
