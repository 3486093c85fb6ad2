package proto;

/**
 * Shared read view of KeySpec and its builder.
 */
public interface KeySpecOrBuilder extends dy.q_2
{
}
