package proto;

/**
 * Shared read view of KeyParams and its builder.
 */
public interface KeyParamsOrBuilder extends dy.q_2
{
}
