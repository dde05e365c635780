package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.LayoutResourceIds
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
        k(ArrayList<Car>())
    }

    override fun n(sectionRow: SectionRow): Int {

        // The safe cast gives null for a non-Car entry, and a null car falls through to the
        // default plate layout.
        val car = v()[sectionRow.b()][sectionRow.a()] as? Car

        // Plate type matters only for MY_CAR_HORIZONTAL. The checks run in order, so the first
        // matching ServiceCategory type wins. The when has no else, so a new VehicleCardType must
        // be mapped here.
        return when (carCellType) {
            VehicleCardType.EDIT_PROFILE -> LayoutResourceIds.editProfileCarItem
            VehicleCardType.MY_CAR_VERTICAL -> LayoutResourceIds.verticalCarItem
            VehicleCardType.MY_CAR_HORIZONTAL -> when{
                car?.carPlate?.plateType ==  ServiceCategory.DU.type -> LayoutResourceIds.duPlateCarItem
                car?.carPlate?.plateType ==  ServiceCategory.CD.type -> LayoutResourceIds.cdPlateCarItem
                car?.carPlate?.plateType ==  ServiceCategory.GENERAL.type -> LayoutResourceIds.generalPlateCarItem
                else -> LayoutResourceIds.defaultPlateCarItem

            }


        }
    }


    fun setCars(cars: List<Car>) {
        v()[0].clear()
        v()[0].addAll(cars)
        notifyDataSetChanged()
    }

    /**
     * Every layout returned by n needs a case here, and any other id throws
     * Resources.NotFoundException.
     */
    override fun w(viewType: Int, view: View): BaseViewHolder {

        when (viewType) {
            LayoutResourceIds.defaultPlateCarItem -> {

                return PlateViewHolder(view, delegate)
            }
            LayoutResourceIds.cdPlateCarItem -> {
                return CarViewHolder5(view, delegate)
            }
            LayoutResourceIds.duPlateCarItem -> {
                return CarViewHolder3(view, delegate)
            }
            LayoutResourceIds.generalPlateCarItem -> {
                return CarViewHolder4(view, delegate)
            }
            LayoutResourceIds.verticalCarItem -> {
                return BrandViewHolder(view, delegate)
            }
            LayoutResourceIds.editProfileCarItem -> {
                return CarViewHolder(view, delegate)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    /**
     * Counts only the entries of the first list.
     */
    fun getCount() = v()[0].size


    /**
     * Only stores the mode. Nothing here redraws the list.
     */
    fun setCellType(mode: VehicleCardType) {
        this.carCellType = mode
    }

}
