/*
 * Carries one StockDln in a serializable holder with a single property; it adds no logic and is
 * null until set.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.StockDln;

import java.io.Serializable;

/**
 * A stock delivery note as replication moves it.
 */
public class VRStockDln implements Serializable {

   private static final long serialVersionUID = 1L;

   private StockDln stockDln;

   public StockDln getStockDln() {
      return stockDln;
   }

   public void setStockDln(StockDln stockDln) {
      this.stockDln = stockDln;
   }
}
