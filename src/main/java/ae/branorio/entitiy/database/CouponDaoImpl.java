/*
 * Keeps coupons as JSON rows in `coupon`, keyed by getCouponId(), with list writes done in one
 * JsonTable transaction.
 */
package ae.branorio.entitiy.database;

import androidx.room.RoomDatabase;

import app.model.Coupon;

import java.util.Collections;
import java.util.List;

/**
 * CouponDao rows of the `coupon` table, kept as JSON under `couponId`.
 */
public final class CouponDaoImpl implements CouponDao {
  private final JsonTable<Coupon> __table;

  public CouponDaoImpl(RoomDatabase __db) {
    this.__table = new JsonTable<Coupon>(__db, "coupon", "couponId", Coupon.class, value -> value.getCouponId());
  }

  @Override
  public void insertCoupons(final List<Coupon> coupon) {
    // A failing coupon in the list rolls back the whole batch.
    __table.insert(coupon);
  }

  @Override
  public void updateCoupon(final Coupon coupon) {
    __table.update(Collections.singletonList(coupon));
  }

  @Override
  public List<Coupon> getCoupons() {
    return __table.query(null, null, 0);
  }

  @Override
  public void clearCoupons() {
    // Removes every coupon row in one statement.
    __table.delete(null, null);
  }
}
