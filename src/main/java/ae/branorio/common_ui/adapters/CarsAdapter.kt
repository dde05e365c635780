/*
 * Shows the user's cars in one section. The layout is chosen by the card type and, for horizontal
 * cards, by each car's plate type. layout returns a layout id that comes back as viewType, and
 * viewHolder maps each of its six ids to a holder; all holders share the ItemActionListener.
 * setCellType can swap the card type after construction, and getCount reports how many rows are
 * held.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.util.ItemActionListener
import ae.branorio.common_ui.viewholders.BrandViewHolder
import ae.branorio.common_ui.viewholders.CarViewHolder
import ae.branorio.common_ui.viewholders.CarViewHolder3
import ae.branorio.common_ui.viewholders.CarViewHolder4
import ae.branorio.common_ui.viewholders.CarViewHolder5
import ae.branorio.common_ui.viewholders.PlateViewHolder
import android.content.res.Resources
import android.view.View
import app.model.Car
import app.model.ServiceCategory
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class CarsAdapter(private var carCellType: VehicleCardType,
                  private val delegate: ItemActionListener) : BaseAdapter() {

    init {
        addSection(ArrayList<Car>())
    }

    override fun layout(sectionRow: SectionRow): Int {

        // Reads the row's item as a Car. An item that is not a Car gives null, which falls through
        // to the icon-centre layout for horizontal cards.
        val car = sections()[sectionRow.section()][sectionRow.row()] as? Car

        return when (carCellType) {
            VehicleCardType.EDIT_PROFILE -> R.layout.item_edit_car
            VehicleCardType.MY_CAR_VERTICAL -> R.layout.item_my_car_vertically
            // The plate type is checked against the DU, CD and GENERAL category types in that
            // order. A car without a plate, or with any other type, gets
            // item_show_car_icon_center.
            VehicleCardType.MY_CAR_HORIZONTAL -> when{
                car?.carPlate?.plateType ==  ServiceCategory.DU.type -> R.layout.item_show_car_dubai
                car?.carPlate?.plateType ==  ServiceCategory.CD.type -> R.layout.item_show_car_uae
                car?.carPlate?.plateType ==  ServiceCategory.GENERAL.type -> R.layout.item_show_car_general
                else -> R.layout.item_show_car_icon_center

            }


        }
    }


    fun setCars(cars: List<Car>) {
        sections()[0].clear()
        sections()[0].addAll(cars)
        notifyDataSetChanged()
    }

    /**
     * Every layout returned by layout needs a case here, and any other id throws
     * Resources.NotFoundException.
     */
    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {

        when (viewType) {
            R.layout.item_show_car_icon_center -> {

                return PlateViewHolder(view, delegate)
            }
            R.layout.item_show_car_uae -> {
                return CarViewHolder5(view, delegate)
            }
            R.layout.item_show_car_dubai -> {
                return CarViewHolder3(view, delegate)
            }
            R.layout.item_show_car_general -> {
                return CarViewHolder4(view, delegate)
            }
            R.layout.item_my_car_vertically -> {
                return BrandViewHolder(view, delegate)
            }
            R.layout.item_edit_car -> {
                return CarViewHolder(view, delegate)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    /**
     * Counts only section 0, the only section this adapter adds.
     */
    fun getCount() = sections()[0].size


    /**
     * Changes which layouts later calls to layout return. It does not call notifyDataSetChanged,
     * so rows already shown keep their layout until they are redrawn.
     */
    fun setCellType(mode: VehicleCardType) {
        this.carCellType = mode
    }

}
