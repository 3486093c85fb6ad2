package proto;

/**
 * Shared read view of KeyRecord and its builder.
 */
public interface KeyRecordOrBuilder extends dy.q_2
{
}
