/*
 * Collects, as one serializable value, the high-water marks of the replicated streams of one
 * tenant and POS: eighteen scalar marks with a getter and setter each, plus two maps keyed by
 * drawer number. Scalars are boxed, so an unset mark stays null, which callers can tell apart from
 * zero. The two maps are created empty with the object and have only getters, so whoever builds
 * the value fills them in place through the returned map. Whoever reads it gets that same live
 * map, not a copy.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The highest id or counter per replicated stream of one tenant and POS (null when there is no
 * row), and per drawer the highest session id and the highest session id * 1000000000 + payment id.
 */
public class PosNoteIds implements Serializable {

   private static final long serialVersionUID = 1L;

   /**
    * Ids held as Integer top out at 2147483647, while the counters and transaction ids below are
    * Long and keep the wider range.
    */
   private Integer salesDlnId;
   private Integer salesInvId;
   private Long salesInvTransactionId;
   private Integer purchaseDlnId;
   private Integer purchaseInvId;
   private Long purchaseInvTransactionId;
   private Integer stockDlnId;
   private Integer salesVoucherId;
   private Long salesVoucherUseUpdateCnt;
   private Integer externalVoucherUseId;
   private Integer salesTipId;
   private Integer posSalesTipPositionId;
   private Long posPaymentTransactionId;
   private Long ecashTransactionUpdateCnt;
   private Long ecashTransactionNoteRepInsertCnt;
   private Long posCashSnapshotRepInsertCnt;
   private Long drawerDayClosureUpdateCnt;
   private Long posDayClosureUpdateCnt;
   /**
    * Maps each drawer number to that drawer's highest session id. LinkedHashMap keeps the order in
    * which drawers were put, so iteration and the serialized form follow the order the map was
    * filled in.
    */
   private final LinkedHashMap<Integer, Long> posDrawerSessionIds = new LinkedHashMap<Integer, Long>();
   /**
    * Maps each drawer number to session id * 1000000000 + payment id, packed in one Long; for
    * example, session 1000001 and payment 3 give 1000001000000003. The packing stays unique and
    * ordered only while payment ids stay below 1000000000, and session ids up to about 9223372035
    * fit without overflow.
    */
   private final LinkedHashMap<Integer, Long> posSessionPaymentIds = new LinkedHashMap<Integer, Long>();

   public Integer getSalesDlnId() {
      return salesDlnId;
   }

   public void setSalesDlnId(Integer salesDlnId) {
      this.salesDlnId = salesDlnId;
   }

   public Integer getSalesInvId() {
      return salesInvId;
   }

   public void setSalesInvId(Integer salesInvId) {
      this.salesInvId = salesInvId;
   }

   public Long getSalesInvTransactionId() {
      return salesInvTransactionId;
   }

   public void setSalesInvTransactionId(Long salesInvTransactionId) {
      this.salesInvTransactionId = salesInvTransactionId;
   }

   public Integer getPurchaseDlnId() {
      return purchaseDlnId;
   }

   public void setPurchaseDlnId(Integer purchaseDlnId) {
      this.purchaseDlnId = purchaseDlnId;
   }

   public Integer getPurchaseInvId() {
      return purchaseInvId;
   }

   public void setPurchaseInvId(Integer purchaseInvId) {
      this.purchaseInvId = purchaseInvId;
   }

   public Long getPurchaseInvTransactionId() {
      return purchaseInvTransactionId;
   }

   public void setPurchaseInvTransactionId(Long purchaseInvTransactionId) {
      this.purchaseInvTransactionId = purchaseInvTransactionId;
   }

   public Integer getStockDlnId() {
      return stockDlnId;
   }

   public void setStockDlnId(Integer stockDlnId) {
      this.stockDlnId = stockDlnId;
   }

   public Integer getSalesVoucherId() {
      return salesVoucherId;
   }

   public void setSalesVoucherId(Integer salesVoucherId) {
      this.salesVoucherId = salesVoucherId;
   }

   public Long getSalesVoucherUseUpdateCnt() {
      return salesVoucherUseUpdateCnt;
   }

   public void setSalesVoucherUseUpdateCnt(Long salesVoucherUseUpdateCnt) {
      this.salesVoucherUseUpdateCnt = salesVoucherUseUpdateCnt;
   }

   public Integer getExternalVoucherUseId() {
      return externalVoucherUseId;
   }

   public void setExternalVoucherUseId(Integer externalVoucherUseId) {
      this.externalVoucherUseId = externalVoucherUseId;
   }

   public Integer getSalesTipId() {
      return salesTipId;
   }

   public void setSalesTipId(Integer salesTipId) {
      this.salesTipId = salesTipId;
   }

   public Integer getPosSalesTipPositionId() {
      return posSalesTipPositionId;
   }

   public void setPosSalesTipPositionId(Integer posSalesTipPositionId) {
      this.posSalesTipPositionId = posSalesTipPositionId;
   }

   public Long getPosPaymentTransactionId() {
      return posPaymentTransactionId;
   }

   public void setPosPaymentTransactionId(Long posPaymentTransactionId) {
      this.posPaymentTransactionId = posPaymentTransactionId;
   }

   public Long getEcashTransactionUpdateCnt() {
      return ecashTransactionUpdateCnt;
   }

   public void setEcashTransactionUpdateCnt(Long ecashTransactionUpdateCnt) {
      this.ecashTransactionUpdateCnt = ecashTransactionUpdateCnt;
   }

   public Long getEcashTransactionNoteRepInsertCnt() {
      return ecashTransactionNoteRepInsertCnt;
   }

   public void setEcashTransactionNoteRepInsertCnt(Long ecashTransactionNoteRepInsertCnt) {
      this.ecashTransactionNoteRepInsertCnt = ecashTransactionNoteRepInsertCnt;
   }

   public Long getPosCashSnapshotRepInsertCnt() {
      return posCashSnapshotRepInsertCnt;
   }

   public void setPosCashSnapshotRepInsertCnt(Long posCashSnapshotRepInsertCnt) {
      this.posCashSnapshotRepInsertCnt = posCashSnapshotRepInsertCnt;
   }

   public Long getDrawerDayClosureUpdateCnt() {
      return drawerDayClosureUpdateCnt;
   }

   public void setDrawerDayClosureUpdateCnt(Long drawerDayClosureUpdateCnt) {
      this.drawerDayClosureUpdateCnt = drawerDayClosureUpdateCnt;
   }

   public Long getPosDayClosureUpdateCnt() {
      return posDayClosureUpdateCnt;
   }

   public void setPosDayClosureUpdateCnt(Long posDayClosureUpdateCnt) {
      this.posDayClosureUpdateCnt = posDayClosureUpdateCnt;
   }

   /**
    * Returns the live map, so putting into it changes this object. Because the field is final, the
    * map can be cleared but never swapped for another.
    */
   public LinkedHashMap<Integer, Long> getPosDrawerSessionIds() {
      return posDrawerSessionIds;
   }

   /**
    * Follows the same live-map rule as the drawer sessions. Packed values compare as plain longs;
    * for example, 1000001000000002 < 1000002000000001 because the session part dominates.
    */
   public LinkedHashMap<Integer, Long> getPosSessionPaymentIds() {
      return posSessionPaymentIds;
   }
}
