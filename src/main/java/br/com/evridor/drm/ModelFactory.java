/*
 * Each method takes no arguments and returns a new instance on every call, so two calls never hand
 * out the same object. Many method names differ from the type they return: createQuery yields an
 * Envelope, createFulfillment an ErrorResponse and createLoan a Rights. A caller must therefore go
 * by the return type, not the name. The factory has no fields and keeps no state between calls.
 */
package br.com.evridor.drm;

public class ModelFactory {
	/**
	 * Each call runs the Notification2 constructor, which stamps a nonce and a fifteen-minute
	 * expiry at that moment. Create the object just before it is used.
	 */
	public Notification2 createNotification() {
		return new Notification2();
	}

	public Envelope createQuery() {
		return new Envelope();
	}

	public SerialStub createArchive() {
		return new SerialStub();
	}

	public LicenseServiceRequest createSubscription() {
		return new LicenseServiceRequest();
	}

	public ContentFile createSettings() {
		return new ContentFile();
	}

	public AuthenticationServiceInfo createSession() {
		return new AuthenticationServiceInfo();
	}

	/**
	 * Each call runs the LoanReturn constructor, which asks HttpHelper for a nonce and an expiry
	 * at that moment.
	 */
	public LoanReturn createLoanReturn() {
		return new LoanReturn();
	}

	public RequestMessage createAuthRequest() {
		return new RequestMessage();
	}

	public DistributorData createAuthResponse() {
		return new DistributorData();
	}

	public ResponseMessage createEntitlement() {
		return new ResponseMessage();
	}

	public ErrorResponse createFulfillment() {
		return new ErrorResponse();
	}

	public ProtectedPackage createLoanRequest() {
		return new ProtectedPackage();
	}

	public Metadata createMetadata() {
		return new Metadata();
	}

	public Permissions createLoanResponse() {
		return new Permissions();
	}

	public ResourceItemInfo createReturnRequest() {
		return new ResourceItemInfo();
	}

	public LicenseToken createAcknowledgement() {
		return new LicenseToken();
	}

	public DistributionRights createReceipt() {
		return new DistributionRights();
	}

	public ResourceKey createFulfilled() {
		return new ResourceKey();
	}

	public SignInData createStatus() {
		return new SignInData();
	}

	public Credentials createProfile() {
		return new Credentials();
	}

	public ManageAdobeID createManageAdobeID() {
		return new ManageAdobeID();
	}

	/**
	 * Activate stamps nothing on construction; only status starts set, to "initial".
	 */
	public Activate createActivate() {
		return new Activate();
	}

	public TargetDevice createDevice() {
		return new TargetDevice();
	}

	public ActivationToken createTreeNode() {
		return new ActivationToken();
	}

	public ActivationRecord createManifest() {
		return new ActivationRecord();
	}

	public FulfillmentToken createTicket() {
		return new FulfillmentToken();
	}

	public Fulfill createToken() {
		return new Fulfill();
	}

	public LicenseServiceInfo createKey() {
		return new LicenseServiceInfo();
	}

	public Notify createNotify() {
		return new Notify();
	}

	public Body createPayload() {
		return new Body();
	}

	public FulfillmentResult createLabel() {
		return new FulfillmentResult();
	}

	public LoanToken createLoanToken() {
		return new LoanToken();
	}
	
	public Rights createLoan() {
		return new Rights();
	}
}
