/*
 * Wraps one ecash-terminal row in TRow, built from tenant_no, pos_cd and ecash_terminal_no, with
 * accessors for the first two.
 */
package de.mibetix.pos.beans;

import net.obj.transaction.TRow;

/**
 * An ecash terminal of one POS.
 */
public class EcashTerminal extends TRow {

   private static final long serialVersionUID = 1L;

   public EcashTerminal() {
      // ecash_terminal_no has no typed accessor here.
      super("tenant_no", "pos_cd", "ecash_terminal_no");
   }

   public Integer getTenantNo() {
      return (Integer) get("tenant_no");
   }

   public void setTenantNo(Integer tenantNo) {
      set("tenant_no", tenantNo);
   }

   /**
    * A non-String value throws ClassCastException at this cast.
    */
   public String getPosCd() {
      return (String) get("pos_cd");
   }

   public void setPosCd(String posCd) {
      set("pos_cd", posCd);
   }
}
