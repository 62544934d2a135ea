package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorberia.pentabitessentials.notification_manager.a_2;

/** The last editor action posted by a panel (e.g. the colours panel), observed by the text sticker editor. */
public class ActionViewModel extends ViewModel {
    public MutableLiveData<a_2> action = new MutableLiveData<>();
}
