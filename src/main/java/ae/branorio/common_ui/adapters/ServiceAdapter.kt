/*
 * Shows one list of services and delivery options, and the current DisplayMode picks the layout
 * and view holder for every row. Callers load rows with setItems. They then change selection
 * through the select and clear methods, which flip flags on the model objects in place; most of
 * these redraw the whole list. All work happens in section 0, created in init, and row actions go
 * to the ServiceListener handed to each holder.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ConcernViewHolder
import ae.branorio.common_ui.viewholders.ServiceViewHolder3
import android.view.View
import app.model.Service
import app.model.ServiceClass
import app.model.ServiceOption
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class ServiceAdapter(private val delegate: ServiceListener, private var showOptionIn: DisplayMode) :
    BaseAdapter() {

    /**
     * RECOMMENDED and ADDITIONAL share the service layout and ConcernViewHolder. DELIVERY, the
     * only other value, uses the option layout.
     */
    enum class DisplayMode {
        RECOMMENDED, ADDITIONAL, DELIVERY
    }

    init {
        addSection(arrayListOf<Service>())
    }

    /**
     * Processes the map entries one at a time in its iteration order. Each service whose id
     * matches a key is removed and reinserted at the given position, so a later move can shift
     * rows placed earlier. Ids that are not found are skipped. Example: rows [A,B,C] with {C=0}
     * become [A,B] and then [C,A,B]. A position larger than the shortened list throws
     * IndexOutOfBoundsException. No redraw is triggered here.
     */
    fun reorderServices(orderMap: Map<String, Int>) {
        val list = sections()[0]
        orderMap.forEach {
            val oldObject =
                list.firstOrNull { obj -> (obj as Service).serviceProductId == it.key } as Service?
            if (oldObject != null) {
                list.remove(oldObject)
                list.add(it.value, oldObject)
            }
        }
    }

    /**
     * Section rows are non-null, so when no service has the id, indexOf receives null and returns
     * -1.
     */
    fun indexOfService(itemId: String): Int {
        val section = sections()[0]
        return section.indexOf(section.firstOrNull { item ->
            item is Service && item.serviceProductId == itemId
        })
    }

    /**
     * Resets both services and options but does not redraw; the caller has to notify afterwards.
     */
    fun clearSelection() {
        sections()[0].forEach {
            if (it is Service) {
                it.isSelected = false
            } else if (it is ServiceOption) {
                it.isSelected = false
            }
        }
    }

    /**
     * Marks each row whose id matches an incoming service and returns the matched rows. Concerns
     * are copied only when the incoming service has them. Selection is only ever added here, so
     * call clearSelection first to replace it. Duplicate ids in services add the same row to the
     * result more than once.
     */
    fun selectServices(
        services: List<Service>,
        notify: Boolean = true,
    ): ArrayList<Service> {
        val selectedItems = arrayListOf<Service>()
        sections()[0].forEach { item1 ->
            if (item1 is Service) {
                services.forEach { item2 ->
                    if (item1.serviceProductId == item2.serviceProductId) {
                        item1.isSelected = true
                        if (item2.concerns != null) item1.concerns = item2.concerns
                        selectedItems.add(item1)
                    }
                }
            }
        }
        // When notify is true the section is swapped for a fresh copy of the same rows; the full
        // redraw below happens either way.
        if (notify) sections()[0] = sections()[0].toMutableList()
        notifyDataSetChanged()
        return selectedItems
    }

    /**
     * Deselects every service and selects only the option whose appointmentOptionId matches.
     * Addresses are copied when the given option has some. Returns the matching row, or null when
     * none matches. Other options keep their current isSelected value.
     */
    fun selectDelivery(selectedDelivery: ServiceOption): ServiceOption? {
        var element: ServiceOption? = null;
        sections()[0].forEach { item ->
            if (item is Service) {
                item.isSelected = false
            } else if (item is ServiceOption) {
                item.isLoaded = true // the chosen option stands: a preselected one no longer clicks itself on its first bind
                if (item.appointmentOptionId == selectedDelivery.appointmentOptionId) {
                    item.isSelected = true
                    if (selectedDelivery.addresses != null) item.addresses =
                        selectedDelivery.addresses
                    element = item;
                }
            }
        }
        sections()[0] = sections()[0].toMutableList()
        notifyDataSetChanged()
        return element;
    }

    /**
     * Sets isClicked so that only the service with this id is marked; isSelected is left
     * untouched.
     */
    fun selectService(service: Service) {
        sections()[0].forEach { item1 ->
            if (item1 is Service) {
                item1.isClicked = item1.serviceProductId == service.serviceProductId
            }
        }
        notifyDataSetChanged()
    }

    private fun asObjectList(list: List<Any>): List<Any> = list

    /**
     * The rows stay the same; only their layout and view holder change on the following redraw.
     */
    fun setDisplayMode(mode: DisplayMode) {
        this.showOptionIn = mode;
        notifyDataSetChanged()
    }

    /**
     * The row position is ignored, so all rows in a mode share one layout.
     */
    override fun layout(sectionRow: SectionRow): Int {
        return when (showOptionIn) {
            DisplayMode.RECOMMENDED -> {
                R.layout.item_service
            }
            DisplayMode.ADDITIONAL -> {
                R.layout.item_service
            }
            else -> {
                R.layout.item_service_option
            }
        }
    }

    /**
     * Ignores viewType and decides by the current mode, giving the same split as layout.
     */
    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (showOptionIn) {
            DisplayMode.RECOMMENDED -> {
                ConcernViewHolder(view, delegate)
            }
            DisplayMode.ADDITIONAL -> {
                ConcernViewHolder(view, delegate)
            }
            else -> {
                ServiceViewHolder3(view, delegate)
            }
        }
    }

    /**
     * Before replacing the section, every Service receives the warranty flag and the service
     * class. A null flag counts as not covered. Items that are not Service objects are stored
     * unchanged.
     */
    fun setItems(
        items: List<Any>,
        isWarrantyCovered: Boolean?,
        serviceClass: ServiceClass?,
        notify: Boolean = true,
    ) {
        items.forEach {
            if (it is Service) {
                it.isCoveredByWarranty = isWarrantyCovered == true
                it.serviceClass = serviceClass
            }
        }
        val objects = asObjectList(items)
        sections()[0].clear()
        sections()[0].addAll(objects)
        notifyDataSetChanged()
    }


    /**
     * Implemented by the screen and passed to every view holder this adapter creates.
     */
    interface ServiceListener {
        fun onItemRemoved(item: Any)
        fun onServiceRemoved(service: Service)
        fun onItemClicked(item: Any, view: View)
        fun onDeliveryClicked(item: ServiceOption, view: View)
        fun onDeliveryUpdated(item: ServiceOption, concerns: ArrayList<String>)
        fun onConcernsChanged(service: Service, concerns: ArrayList<String>)
    }
}
