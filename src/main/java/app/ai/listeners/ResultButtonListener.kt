/*
 * Click listener for the result screen's two buttons: mode 0 goes back, and any other mode opens a
 * BottomSheetFragment for the image path passed in the activity's intent extras.
 */
package app.ai.listeners

import android.os.Bundle
import android.view.View
import com.example.appboilerplate.ai_module.ResultActivity
import app.ui.BottomSheetFragment

class ResultButtonListener(private val activity: ResultActivity, private val mode: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode){
            0->{
                activity.onBackPressed()
            }
            else->{
                        // extras is asserted non-null, so ResultActivity must be started with
                        // extras; if the path key is missing, null is passed to newInstance.
                        val arguments: Bundle = activity.intent.extras!!
                        val modalBottomSheet: BottomSheetFragment =
                            BottomSheetFragment.newInstance(
                                arguments.getString("path"), false,true
                            )
                        modalBottomSheet.show(
                            activity.supportFragmentManager,
                            "UserModalBottomSheet"
                        )

            }
        }

    }


}
