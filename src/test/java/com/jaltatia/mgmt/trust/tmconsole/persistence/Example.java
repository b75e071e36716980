/*
 * Runs as a standalone program against the tmconsole persistence unit. One transaction writes
 * every entity and commits, and that EntityManager is closed. A second EntityManager then queries
 * stores and failed elements, printing one line per store and one per failed host. The job is
 * persisted before its failed elements, so each of them points at a managed status.
 */
package com.jaltatia.mgmt.trust.tmconsole.persistence;

import java.util.Arrays;
import java.util.HashSet;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Stores two signer stores, a certificate linked to both and a job with two failed elements,
 * then reads them back from a fresh EntityManager.
 */
public class Example {

	public static void main(String[] args) {
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("tmconsole");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		Consolesignerstore web = store("web"), mail = store("mail");
		em.persist(web);
		em.persist(mail);
		Signercertificates cert = new Signercertificates();
		cert.setFingerprint("AB:CD:EF");
		// Only the certificate side is given the two stores, and the stores' own certificate
		// collections are read back later from the database rather than from these objects.
		cert.setConsolesignerstoreCollection(new HashSet<>(Arrays.asList(web, mail)));
		em.persist(cert);
		CertificateManagementJobStatus job = new CertificateManagementJobStatus();
		em.persist(job);
		for (String host : new String[] { "host-a.example", "host-b.example" }) {
			CertificateManagementJobFailedElement failed = new CertificateManagementJobFailedElement();
			failed.setHostAddress(host);
			failed.setErrorMessage("connection refused");
			failed.setCertMgmtJobStatus(job);
			em.persist(failed);
		}
		em.getTransaction().commit();
		em.close();

		// A new EntityManager starts with an empty persistence context, so the queries below load
		// the rows as they were committed.
		em = emf.createEntityManager();
		for (Consolesignerstore store : em.createQuery("select s from Consolesignerstore s order by s.storeName",
				Consolesignerstore.class).getResultList()) {
			System.out.print("store " + store.getStoreName() + ":");
			for (Signercertificates signer : store.getSignercertificatesCollection()) {
				System.out.print(" " + signer.getFingerprint());
			}
			System.out.println();
		}
		for (CertificateManagementJobFailedElement failed : em.createQuery(
				"select f from CertificateManagementJobFailedElement f where f.certMgmtJobStatus = :job order by f.id",
				CertificateManagementJobFailedElement.class)
				.setParameter("job", em.find(CertificateManagementJobStatus.class, job.getId())).getResultList()) {
			System.out.println("job " + job.getId() + " failed on " + failed.getHostAddress() + ": "
					+ failed.getErrorMessage());
		}
		em.close();
		emf.close();
	}

	private static Consolesignerstore store(String name) {
		Consolesignerstore store = new Consolesignerstore();
		store.setStoreName(name);
		return store;
	}
}
