package proto;

/**
 * Shared read view of KeyInfo and its builder.
 */
public interface KeyInfoOrBuilder extends dy.q_2
{
}
