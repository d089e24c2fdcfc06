/**
 * Only keeps the Eqra reference passed to its constructor.
 */
public class loading {
	private Eqra mu;

	public loading(Eqra mu) {
		this.mu = mu;
			}

}
