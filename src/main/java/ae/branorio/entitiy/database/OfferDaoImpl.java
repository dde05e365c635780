/*
 * Persists offers as JSON rows in `offers`, keyed by getId(), through JsonTable.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.model.Offer;

import java.util.Collections;
import java.util.List;

/**
 * OfferDao rows of the `offers` table, kept as JSON under `id`.
 */
public final class OfferDaoImpl implements OfferDao {
  private final JsonTable<Offer> __table;

  public OfferDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<Offer>(__db, "offers", "id", Offer.class, value -> value.getId());
  }

  @Override
  public void insertOffers(final List<Offer> offers) {
    // Inserting an offer with an existing id replaces its stored JSON; the list is written in one
    // transaction.
    __table.insert(offers);
  }

  @Override
  public void updateOffer(final Offer offer) {
    __table.update(Collections.singletonList(offer));
  }

  @Override
  public List<Offer> getOffers() {
    // All rows, or an empty list.
    return __table.query(null, null, 0);
  }

  @Override
  public void clearOffers() {
    __table.delete(null, null);
  }
}
