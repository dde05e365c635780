/*
 * Stores carousel items as JSON rows in `carousel`, keyed by getId(), through JsonTable; inserting
 * an item whose id exists replaces it.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.api.response.BuyCarTabCarouselItem;

import java.util.List;

/**
 * CarouselDao rows of the `carousel` table, kept as JSON under `id`.
 */
public final class CarouselDaoImpl implements CarouselDao {
  private final JsonTable<BuyCarTabCarouselItem> __table;

  public CarouselDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<BuyCarTabCarouselItem>(__db, "carousel", "id", BuyCarTabCarouselItem.class, value -> value.getId());
  }

  @Override
  public void insertCarouselInfo(final List<BuyCarTabCarouselItem> carouselItems) {
    __table.insert(carouselItems);
  }

  @Override
  public List<BuyCarTabCarouselItem> getCarouselList() {
    // No condition and limit 0, so every row comes back; an empty table gives an empty list.
    return __table.query(null, null, 0);
  }

  @Override
  public void clearCarouselData() {
    __table.delete(null, null);
  }
}
