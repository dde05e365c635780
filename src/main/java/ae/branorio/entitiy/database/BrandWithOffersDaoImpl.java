/*
 * Wraps a JsonTable on `brand_with_offers`, keyed by each value's getId(). Inserts replace a row
 * with the same key, and updates change only an existing one.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.api.response.BrandWithOffers;

import java.util.Collections;

/**
 * BrandWithOffersDao rows of the `brand_with_offers` table, kept as JSON under `brand_id`.
 */
public final class BrandWithOffersDaoImpl implements BrandWithOffersDao {
  private final JsonTable<BrandWithOffers> __table;

  public BrandWithOffersDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<BrandWithOffers>(__db, "brand_with_offers", "brand_id", BrandWithOffers.class, value -> value.getId());
  }

  @Override
  public void insertBrandsWithOffers(final BrandWithOffers brands) {
    __table.insert(Collections.singletonList(brands));
  }

  @Override
  public void updateBrandWithOffers(final BrandWithOffers brand) {
    __table.update(Collections.singletonList(brand));
  }

  @Override
  public BrandWithOffers getBrandWithOffers() {
    // Reads only the row whose brand_id is 1, or null when there is none, so a value saved under
    // any other id is never returned here.
    return __table.first("= ?", 1);
  }

  @Override
  public void clearBrandsWithOffers() {
    // Deletes just the row with key 1, leaving rows under other ids.
    __table.delete("= ?", 1);
  }
}
