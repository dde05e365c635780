/*
 * Composite view that inflates custom_timeslot_item into itself and exposes setters for a label
 * string and a selection flag.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.BooleanStringBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class TimeslotItemView:ConstraintLayout{
    private val binding: BooleanStringBinding
    /**
     * attachToParent is true, so the layout becomes this view's child at once; this is the only
     * constructor and it requires a Context plus attributes.
     */
    constructor (context: Context, attrs: AttributeSet?,):super(context,attrs){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.custom_timeslot_item,
                this,
                true
        )
    }
   fun setValue(value:String){
       binding.label = value
   }
    /**
     * The flag goes to the binding's enabled variable; the view's own selected state is not
     * changed.
     */
    fun setIsSelected(isSelected:Boolean){
        binding.enabled = isSelected
    }

}
