/*
 * Drives the engine pass by pass over contact data between satellite and planet. Upward, six
 * contact streams form a chain in which a link is sent only once the planet's counter for the link
 * before it is level with the satellite's. Supplier roles sit outside the chain. Downward, planet
 * changes for the POS reach the satellite only when the counters are level, and acknowledging them
 * writes counters into the planet's rows so the changes are not sent again. Treatments move forty
 * a pass.
 */
package de.mibetix.pos.repl.slave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.CustomerContract;
import de.mibetix.pos.beans.CustomerContractCondition;
import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.beans.CustomerMaster;
import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.beans.CustomerTreatment;
import de.mibetix.pos.beans.PlanetContactMaster;
import de.mibetix.pos.beans.PlanetMainCustomerGroupMap;
import de.mibetix.pos.beans.RepCard;
import de.mibetix.pos.beans.SupplierRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obj.transaction.TRow;

import org.junit.Test;

public class MasterContextTest extends ReplicationTestBase {

   /**
    * Lists the chain in gate order; onPlanet reports classes in this order, whatever order their
    * rows arrive in.
    */
   private static final Class<?>[] CHAIN = { Contact.class, CustomerGroup.class, CustomerRole.class,
      CustomerMaster.class, CustomerContract.class, CustomerContractCondition.class };

   @Test
   public void eachChainLinkMovesOnceTheOneBeforeIsLevelAndSupplierRolesHoldNothingBack() throws Exception {
      load(satellite, "Contact tenant_no=2 contact_no=1 update_cnt=1",
         "CustomerGroup tenant_no=2 customer_group_no=G1 update_cnt=1",
         "CustomerRole tenant_no=2 company_no=1 contact_no=1 update_cnt=1",
         "SupplierRole tenant_no=2 contact_no=1 update_cnt=1",
         "CustomerMaster tenant_no=2 contact_no=1 update_cnt=1",
         "CustomerContract tenant_no=2 customer_contract_id=1 update_cnt=1",
         "CustomerContractCondition tenant_no=2 customer_contract_condition_id=1 update_cnt=1");
      // the planet's supplier roles are ahead, so that link never gets level
      load(planet, "SupplierRole tenant_no=2 contact_no=9 pos_cd=P1 update_cnt=9");
      // Pass 1 sends only Contact. Group and role follow together in pass 2 once contacts are
      // level, then master in pass 3, contract in pass 4 and condition in pass 5. The satellite's
      // supplier role is never sent, and the planet keeps only its own row.
      pass();
      assertEquals(Arrays.asList("Contact"), onPlanet());
      pass();
      assertEquals(Arrays.asList("Contact", "CustomerGroup", "CustomerRole"), onPlanet());
      pass();
      assertEquals(Arrays.asList("Contact", "CustomerGroup", "CustomerRole", "CustomerMaster"), onPlanet());
      pass();
      assertEquals(5, onPlanet().size());
      pass();
      assertEquals(6, onPlanet().size());
      assertEquals("P1", planet.rows(CustomerContractCondition.class).get(0).get("pos_cd"));
      assertEquals(1, planet.rows(SupplierRole.class).size());
   }

   @Test
   public void aLinkIsHeldBackWhileThePlanetIsAheadOfTheOneBefore() throws Exception {
      load(satellite, "Contact tenant_no=2 contact_no=1 update_cnt=1",
         "CustomerGroup tenant_no=2 customer_group_no=G1 update_cnt=1");
      // The planet's contact counter 9 is above the satellite's 1, so no satellite contact lies
      // above the mark and the link before groups never becomes level. After two passes the planet
      // holds only its own contact and no group.
      load(planet, "Contact tenant_no=2 contact_no=2 pos_cd=P1 update_cnt=9");
      pass();
      pass();
      assertEquals(Arrays.asList("Contact"), onPlanet());
      assertEquals(1, planet.rows(Contact.class).size());
   }

   @Test
   public void groupChangesComeDownOnceTheChainIsLevelAndAreAcknowledged() throws Exception {
      planetChanges();
      pass();
      assertEquals(Arrays.asList("2|G0", "2|G1"), keys(satellite, CustomerGroup.class));
      // The map row is not loaded by planetChanges, so it is written during the pass, carrying
      // counter 5, the group counter that is level on both sides.
      assertEquals(5L, ((PlanetMainCustomerGroupMap) planet.rows(PlanetMainCustomerGroupMap.class).get(0)).getUpdateCnt().longValue());
   }

   @Test
   public void contactRoleAndCardChangesComeDownOnceTheContactMastersAreLevel() throws Exception {
      planetChanges();
      // Pass 1 copies down the planet's contact master row for contact 5, but not the contact
      // itself or the card; those come in pass 2, once the masters are level.
      pass();
      assertEquals(Arrays.asList("2|P1|5"), keys(satellite, PlanetContactMaster.class));
      assertNull(satellite.read(contact(5)));
      assertEquals(0, satellite.rows(RepCard.class).size());
      pass();
      assertEquals("Neu", satellite.read(contact(5)).get("name"));
      assertEquals(Arrays.asList("2|1|4", "2|1|5"), keys(satellite, CustomerRole.class));
      RepCard card = (RepCard) satellite.rows(RepCard.class).get(0);
      // The card gets company 1, department 1 and business unit 2, which are the engine's key
      // filter values, compared as boxed Integers.
      assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(card.getCompanyNo(), card.getDepartmentNo(), card.getBusinessunitNo()));
      PlanetContactMaster master = (PlanetContactMaster) planet.rows(PlanetContactMaster.class).get(0);
      // After pass 2 the planet's master row records contact counter 6 and role counter 4, the
      // counters of the rows that came down.
      assertEquals(6L, master.getContactUpdateCnt().longValue());
      assertEquals(4L, master.getRoleUpdateCnt().longValue());
   }

   @Test
   public void acknowledgedChangesAreNotSentAgain() throws Exception {
      planetChanges();
      pass();
      pass();
      TRow contact = satellite.read(contact(5));
      TRow role = satellite.rows(CustomerRole.class).get(1);
      TRow group = satellite.rows(CustomerGroup.class).get(1);
      pass();
      // assertSame checks object identity: the third pass left the row objects from the second
      // pass in place, so nothing was written again.
      assertSame(contact, satellite.read(contact(5)));
      assertSame(role, satellite.rows(CustomerRole.class).get(1));
      assertSame(group, satellite.rows(CustomerGroup.class).get(1));
   }

   @Test
   public void customerTreatmentsMoveFortyAPassFromThePlanetsCounter() throws Exception {
      List<String> rows = new ArrayList<String>();
      for (int i = 1; i <= 45; i++) {
         rows.add("CustomerTreatment tenant_no=2 pos_cd=P1 treatment_id=" + i + " update_cnt=" + i);
      }
      load(satellite, rows.toArray(new String[0]));
      load(planet, rows.get(0), rows.get(1));
      // The planet's highest counter is 2, so pass 1 sends counters 3 to 42, forty rows, for a
      // total of 42; pass 2 sends counters 43 to 45.
      pass();
      assertEquals(42, planet.rows(CustomerTreatment.class).size());
      pass();
      assertEquals(45, planet.rows(CustomerTreatment.class).size());
   }

   /** Satellite counters level with the planet's for P1, and planet changes for contact 5. */
   private void planetChanges() throws Exception {
      load(satellite, "Contact tenant_no=2 contact_no=4 update_cnt=6",
         "CustomerGroup tenant_no=2 customer_group_no=G0 update_cnt=5",
         "CustomerRole tenant_no=2 company_no=1 contact_no=4 update_cnt=4");
      load(planet, "Contact tenant_no=2 contact_no=5 pos_cd=P1 update_cnt=6 name=Neu",
         "CustomerGroup tenant_no=2 customer_group_no=G1 pos_cd=P1 update_cnt=5",
         "CustomerRole tenant_no=2 company_no=1 contact_no=5 pos_cd=P1 update_cnt=4",
         "PlanetContactMaster tenant_no=2 pos_cd=P1 contact_no=5 update_cnt=3 contact_update_cnt=0 role_update_cnt=0",
         "RepCard tenant_no=2 pos_cd=P1 card_no=C1");
   }

   private static Contact contact(int contactNo) {
      Contact key = new Contact();
      key.setTenantNo(2);
      key.setContactNo(contactNo);
      return key;
   }

   /** Simple names of the chain's classes that have rows on the planet, in chain order. */
   private List<String> onPlanet() {
      List<String> names = new ArrayList<String>();
      for (Class<?> cls : CHAIN) {
         if (!planet.rows(cls).isEmpty()) {
            names.add(cls.getSimpleName());
         }
      }
      return names;
   }
}
