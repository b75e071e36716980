/*
 * JUnit tests that share one factory for the tmconsole unit across the class and run each step in
 * its own transaction through inTransaction. Every read after a write therefore goes through a new
 * EntityManager and sees only committed rows. Nothing deletes rows between tests, so each test
 * uses its own store names and fingerprints.
 */
package com.jaltatia.mgmt.trust.tmconsole.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Date;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PersistenceTest {

	private static EntityManagerFactory emf;

	@BeforeClass
	public static void open() {
		emf = Persistence.createEntityManagerFactory("tmconsole");
	}

	@AfterClass
	public static void close() {
		emf.close();
	}

	/**
	 * Opens an EntityManager, runs work inside a transaction and commits. If work or commit
	 * throws, the finally block rolls back the still-active transaction and the exception reaches
	 * the caller, where the refusal tests catch it.
	 */
	private static void inTransaction(Consumer<EntityManager> work) {
		EntityManager em = emf.createEntityManager();
		try {
			em.getTransaction().begin();
			work.accept(em);
			em.getTransaction().commit();
		} finally {
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
			em.close();
		}
	}

	private static Consolesignerstore store(String name) {
		Consolesignerstore store = new Consolesignerstore();
		store.setStoreName(name);
		return store;
	}

	/**
	 * Links the certificate to the given stores on its own side only, and with no stores the
	 * collection is empty.
	 */
	private static Signercertificates certificate(String fingerprint, Consolesignerstore... stores) {
		Signercertificates cert = new Signercertificates();
		cert.setFingerprint(fingerprint);
		cert.setConsolesignerstoreCollection(new HashSet<>(Arrays.asList(stores)));
		return cert;
	}

	@Test
	public void storeIsReadBackByName() {
		Consolesignerstore store = store("job1-store");
		store.setVersion(3);
		store.setUsageDesc("web servers");
		store.setPurposeId("tls");
		// java.sql.Date prints as yyyy-mm-dd, which is the text the read-back check compares
		// against.
		store.setUpdatedatetime(Date.valueOf("2026-12-01"));
		inTransaction(em -> em.persist(store));

		inTransaction(em -> {
			// The store name is passed as the key to find.
			Consolesignerstore read = em.find(Consolesignerstore.class, "job1-store");
			assertEquals(3, read.getVersion());
			assertEquals("web servers", read.getUsageDesc());
			assertEquals("tls", read.getPurposeId());
			assertEquals("2026-12-01", read.getUpdatedatetime().toString());
		});
	}

	@Test
	public void certificateLinkIsReadFromBothSidesAndRemoved() {
		inTransaction(em -> {
			Consolesignerstore web = store("job2-web"), mail = store("job2-mail");
			em.persist(web);
			em.persist(mail);
			em.persist(certificate("job2-fp", web, mail));
		});

		inTransaction(em -> {
			Signercertificates cert = em.find(Signercertificates.class, "job2-fp");
			assertEquals(2, cert.getConsolesignerstoreCollection().size());
			Consolesignerstore mail = em.find(Consolesignerstore.class, "job2-mail");
			assertTrue(mail.getSignercertificatesCollection().contains(cert));
			// cert is managed here, so removing mail from its collection is written at commit
			// without any persist or merge.
			cert.getConsolesignerstoreCollection().remove(mail);
		});

		inTransaction(em -> {
			assertTrue(em.find(Consolesignerstore.class, "job2-mail").getSignercertificatesCollection().isEmpty());
			assertEquals(1, em.find(Consolesignerstore.class, "job2-web").getSignercertificatesCollection().size());
		});
	}

	@Test
	public void failedElementsAreFoundByTheirJobStatus() {
		CertificateManagementJobStatus job = new CertificateManagementJobStatus();
		CertificateManagementJobStatus other = new CertificateManagementJobStatus();
		inTransaction(em -> {
			em.persist(job);
			em.persist(other);
			// job is listed twice and other once, so the query below must return exactly two rows
			// for job.
			for (CertificateManagementJobStatus status : Arrays.asList(job, job, other)) {
				CertificateManagementJobFailedElement failed = new CertificateManagementJobFailedElement();
				// The host name uses the id assigned at persist, which lets each row be matched to
				// its status.
				failed.setHostAddress("host-" + status.getId());
				failed.setErrorMessage("timed out");
				failed.setCertMgmtJobStatus(status);
				em.persist(failed);
			}
		});

		inTransaction(em -> {
			List<CertificateManagementJobFailedElement> found = em.createQuery(
					"select f from CertificateManagementJobFailedElement f where f.certMgmtJobStatus.id = :job",
					CertificateManagementJobFailedElement.class).setParameter("job", job.getId()).getResultList();
			assertEquals(2, found.size());
			assertTrue(found.get(0).getId() != found.get(1).getId());
			for (CertificateManagementJobFailedElement failed : found) {
				assertEquals("host-" + job.getId(), failed.getHostAddress());
				assertEquals("timed out", failed.getErrorMessage());
			}
		});
	}

	@Test
	public void storeWithoutNameIsRefused() {
		// A null name makes persist or commit throw, inTransaction rolls back, and the count below
		// confirms that nothing was kept.
		Consolesignerstore store = store(null);
		store.setUsageDesc("no-name");
		try {
			inTransaction(em -> em.persist(store));
			fail("a store with no name was persisted");
		} catch (PersistenceException expected) {
		}
		// count returns a Long, hence 0L rather than 0.
		inTransaction(em -> assertEquals(0L, em.createQuery(
				"select count(s) from Consolesignerstore s where s.usageDesc = 'no-name'").getSingleResult()));
	}

	@Test
	public void duplicateFingerprintIsRefusedOnCommit() {
		inTransaction(em -> em.persist(certificate("dup-fp")));
		Signercertificates again = certificate("dup-fp");
		again.setCaid("second");
		try {
			inTransaction(em -> em.persist(again));
			fail("a second certificate with the same fingerprint was stored");
		} catch (PersistenceException expected) {
		}
		// A null caid shows that the first certificate survived and that the second one, with caid
		// "second", was not written.
		inTransaction(em -> assertNull(em.find(Signercertificates.class, "dup-fp").getCaid()));
	}
}
