/*
 * Checks plain master-table copying between the two stores. Rows within the engine's key filter
 * are made equal to the source, other tenants' rows are left alone, a failing table is logged
 * without stopping the tables after it, and each pass logs whether it changed anything.
 */
package de.mibetix.pos.repl.slave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.beans.EcashTerminal;
import de.mibetix.pos.beans.Market;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.Tenant;

import java.util.Arrays;

import org.junit.Test;

public class MasterTableTest extends ReplicationTestBase {

   @Test
   public void passInsertsUpdatesAndDeletesWithinTheFilterThenReportsNoActivity() throws Exception {
      load(planet, "Currency tenant_no=2 currency_id=EUR rate=1", "Currency tenant_no=2 currency_id=USD rate=2");
      load(satellite, "Currency tenant_no=2 currency_id=EUR rate=9", "Currency tenant_no=2 currency_id=CHF rate=3",
         "Currency tenant_no=3 currency_id=CHF rate=3");
      // EUR is updated to rate 1 and USD appended. Tenant 2's CHF is deleted because it is missing
      // on the planet, while tenant 3's CHF is kept because it lies outside the filter. The second
      // pass then finds nothing to do.
      pass();
      assertEquals(Arrays.asList("2|EUR", "3|CHF", "2|USD"), keys(satellite, Currency.class));
      assertEquals("1", satellite.rows(Currency.class).get(0).get("rate"));
      assertTrue(logged.contains("master tables activity: true"));
      logged.clear();
      pass();
      assertTrue(logged.contains("master tables activity: false"));
   }

   @Test
   public void ecashTerminalsAreCopiedFromTheSatelliteToThePlanet() throws Exception {
      load(satellite, "EcashTerminal tenant_no=2 pos_cd=P1 ecash_terminal_no=1 tid=A");
      load(planet, "EcashTerminal tenant_no=2 pos_cd=P1 ecash_terminal_no=2 tid=B");
      // Here the satellite is the source: the planet's terminal 2 is removed and terminal 1 is
      // added.
      pass();
      assertEquals(Arrays.asList("2|P1|1"), keys(planet, EcashTerminal.class));
      assertEquals(Arrays.asList("2|P1|1"), keys(satellite, EcashTerminal.class));
   }

   @Test
   public void marketsAreFilteredOnTheBusinessunitsMarket() throws Exception {
      load(planet, "PointsOfSale tenant_no=2 pos_cd=P1 location_no=4",
         "Businessunit tenant_no=2 company_no=1 department_no=1 businessunit_no=2 market_no=3 sales_pricelist_id=7",
         "Market tenant_no=2 market_no=3", "Market tenant_no=2 market_no=5");
      engine.setParameter(null, satelliteClient, planetClient);
      pass();
      assertEquals(Arrays.asList("2|3"), keys(satellite, Market.class));
   }

   @Test
   public void aTableWhoseCopyFailsIsLoggedAndTheNextTableStillCopies() throws Exception {
      load(planet, "Tenant tenant_no=2", "PointsOfSale tenant_no=2 pos_cd=P1 location_no=4");
      // A bare Object as logo makes the tenants copy fail with a TransactException; PointsOfSale
      // still copies after it.
      planet.rows(Tenant.class).get(0).set("logo", new Object());
      pass();
      assertTrue(logged.stream().anyMatch(line -> line.startsWith("tenants net.obj.transaction.TransactException")));
      assertEquals(Arrays.asList("2|P1"), keys(satellite, PointsOfSale.class));
   }
}
