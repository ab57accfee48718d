/*
 * Pairs a fixed value with the state reference copied from owner at construction. Later
 * reassignments of owner.state do not reach it.
 */
package unnamed;

public final class ValueHolder7 implements ValueProvider
{

	public final Object value;


	public final StateOwner owner;


	public RequestHandle state;



	public ValueHolder7(Object value, StateOwner owner)
	{
		this.value = value;
		this.owner = owner;
		this.state = owner.state;
	}



	@Override
	public final Object getValue()
	{
		return this.value;
	}



	@Override
	public final RequestHandle getState()
	{
		return this.state;
	}



}
