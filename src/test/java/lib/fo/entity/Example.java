/*
 * Builds a Hibernate session factory over an in-memory H2 database whose tables are generated from
 * the four entity classes, and uses it from main to write a linked set of rows and read them back.
 * main saves the relation first because the three child rows need its generated id, then commits,
 * then reads every row through a second session so the printed JSON comes from the database rather
 * than the first session's cache.
 */
package lib.fo.entity;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDateTime;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Stores a relation with a principal, a counterparty and a menu row in an in-memory H2 database,
 * reads them back in a new session and prints each as JSON.
 */
public class Example {

    /** Hibernate on in-memory H2, with the tables created from the entities' annotations. */
    static SessionFactory sessionFactory() {
        return new Configuration()
                .addAnnotatedClass(ScfRelationEntity.class)
                .addAnnotatedClass(ScfRelationPrincipalEntity.class)
                .addAnnotatedClass(ScfRelationCounterpartyEntity.class)
                .addAnnotatedClass(ScfRelationMenuEntity.class)
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:scf;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .buildSessionFactory();
    }

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper().findAndRegisterModules();
        LocalDateTime now = LocalDateTime.now();
        // Closing the factory at the end of this try also drops the schema.
        try (SessionFactory factory = sessionFactory()) {
            ScfRelationEntity relation = new ScfRelationEntity();
            relation.setCorporateId("CORP001");
            relation.setUserId("user01");
            relation.setCisNumber("12345678901");
            relation.setCreatedDate(now);
            ScfRelationPrincipalEntity principal = new ScfRelationPrincipalEntity();
            principal.setProgramCode("PRG01");
            principal.setPrincipalRole("PRINCIPAL");
            ScfRelationCounterpartyEntity counterparty = new ScfRelationCounterpartyEntity();
            counterparty.setCounterpartyCode("CP01");
            counterparty.setCounterpartyName("Supplier One");
            ScfRelationMenuEntity menu = new ScfRelationMenuEntity();
            menu.setMenuName("INVOICE");
            menu.setRoleName("MAKER");
            try (Session session = factory.openSession()) {
                Transaction tx = session.beginTransaction();
                session.persist(relation);
                // The relation's id is read right after persist, inside the same transaction, so
                // it must already be assigned at that point; persisting the children before this
                // line would leave their relation id null.
                principal.setScfRelationId(relation.getScfRelationId());
                counterparty.setScfRelationId(relation.getScfRelationId());
                menu.setScfRelationId(relation.getScfRelationId());
                session.persist(principal);
                session.persist(counterparty);
                session.persist(menu);
                tx.commit();
            }
            try (Session session = factory.openSession()) {
                System.out.println(mapper.writeValueAsString(
                        session.get(ScfRelationEntity.class, relation.getScfRelationId())));
                System.out.println(mapper.writeValueAsString(session.get(
                        ScfRelationPrincipalEntity.class, principal.getScfRelationPrincipalId())));
                System.out.println(mapper.writeValueAsString(session.get(
                        ScfRelationCounterpartyEntity.class, counterparty.getScfRelationCounterpartyId())));
                System.out.println(mapper.writeValueAsString(
                        session.get(ScfRelationMenuEntity.class, menu.getScfRelationMenuId())));
            }
        }
    }
}
