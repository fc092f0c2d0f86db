/*
 * Checks the four relation entities against Hibernate on in-memory H2 and against Jackson's JSON
 * mapping. One session factory is built before all tests and closed after them, so all tests share
 * one database and keep apart by querying on relation ids unique to each. The save and
 * findByRelation helpers each open their own session, so rows read back are new instances and
 * equality checks rest on the entities' equals.
 */
package lib.fo.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.PersistenceException;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityJobsTest {

    private static SessionFactory factory;
    private final ObjectMapper mapper = new ObjectMapper().findAndRegisterModules();

    @BeforeAll
    static void start() {
        factory = Example.sessionFactory();
    }

    @AfterAll
    static void stop() {
        factory.close();
    }

    /**
     * Persists and commits in its own session and returns the assigned identifier; a failure in
     * persist or commit propagates, which the tests expect as PersistenceException.
     */
    private static Serializable save(Object entity) {
        try (Session session = factory.openSession()) {
            Transaction tx = session.beginTransaction();
            session.persist(entity);
            tx.commit();
            return session.getIdentifier(entity);
        }
    }

    /**
     * Unsaved relation with corporate and user ids set and no id; callers vary the CIS number.
     */
    private static ScfRelationEntity relation(String cisNumber) {
        ScfRelationEntity relation = new ScfRelationEntity();
        relation.setCorporateId("CORP001");
        relation.setUserId("user01");
        relation.setCisNumber(cisNumber);
        return relation;
    }

    private static List<Object> rowsOf(String scfRelationId) {
        ScfRelationPrincipalEntity principal = new ScfRelationPrincipalEntity();
        principal.setScfRelationId(scfRelationId);
        ScfRelationCounterpartyEntity counterparty = new ScfRelationCounterpartyEntity();
        counterparty.setScfRelationId(scfRelationId);
        ScfRelationMenuEntity menu = new ScfRelationMenuEntity();
        menu.setScfRelationId(scfRelationId);
        return List.of(principal, counterparty, menu);
    }

    private static List<?> findByRelation(Class<?> type, String scfRelationId) {
        try (Session session = factory.openSession()) {
            // The HQL entity name comes from the class's simple name, so only entities mapped
            // under their default name can be queried this way.
            return session.createQuery("from " + type.getSimpleName() + " where scfRelationId = :id")
                    .setParameter("id", scfRelationId).list();
        }
    }

    @Test
    void relationIsStoredWithGeneratedIdAndLoadedBack() {
        ScfRelationEntity relation = relation("12345678901");
        relation.setCreatedDate(LocalDateTime.of(2026, 1, 2, 3, 4, 5));
        String id = (String) save(relation);
        // The test expects generated ids as 32 lowercase hex characters.
        assertTrue(id.matches("[0-9a-f]{32}"), id);
        try (Session session = factory.openSession()) {
            assertEquals(relation, session.get(ScfRelationEntity.class, id));
        }

        ScfRelationEntity noCorporate = relation("12345678901");
        noCorporate.setCorporateId(null);
        // A relation without a corporate id is expected to fail on save.
        assertThrows(PersistenceException.class, () -> save(noCorporate));
    }

    @Test
    void principalCounterpartyAndMenuAreFoundByRelationId() {
        String relationId = (String) save(relation("12345678901"));
        for (Object row : rowsOf(relationId)) {
            save(row);
            // Each type is queried alone, so the result must hold only the row just saved under
            // this fresh relation id.
            assertEquals(List.of(row), findByRelation(row.getClass(), relationId));
        }

        assertThrows(PersistenceException.class, () -> save(new ScfRelationMenuEntity()));
    }

    @Test
    void entitiesAreWrittenAndReadAsSnakeCaseJson() throws Exception {
        String relationJson = mapper.writeValueAsString(relation("12345678901"));
        assertTrue(relationJson.contains("\"cis_number\":\"12345678901\""), relationJson);
        assertTrue(relationJson.contains("\"scf_relation_id\":null"), relationJson);

        // Each child row has only its relation id set and must write just that key, so its null
        // fields are expected to be left out, unlike the relation's null id above.
        for (Object row : rowsOf("r1")) {
            assertEquals("{\"scf_relation_id\":\"r1\"}", mapper.writeValueAsString(row));
        }

        ScfRelationMenuEntity read = mapper.readValue("{\"scf_relation_menu_id\":\"m1\",\"menu_name\":\"INVOICE\","
                + "\"created_date\":\"2026-01-02T03:04:05\"}", ScfRelationMenuEntity.class);
        assertEquals("m1", read.getScfRelationMenuId());
        assertEquals("INVOICE", read.getMenuName());
        assertEquals(LocalDateTime.of(2026, 1, 2, 3, 4, 5), read.getCreatedDate());
    }

    @Test
    void columnLengthsAreEnforcedByTheSchema() {
        // A 12-digit CIS number, one longer than the one saved elsewhere, is expected to be
        // refused, while the 40-character role below must be stored whole.
        assertThrows(PersistenceException.class, () -> save(relation("123456789012")));

        ScfRelationPrincipalEntity principal = new ScfRelationPrincipalEntity();
        principal.setScfRelationId("long-role");
        principal.setPrincipalRole("R".repeat(40));
        save(principal);
        assertEquals(List.of(principal), findByRelation(ScfRelationPrincipalEntity.class, "long-role"));
    }
}
