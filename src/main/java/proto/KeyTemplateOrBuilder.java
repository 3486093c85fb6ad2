package proto;

/**
 * Shared read view of KeyTemplate and its builder.
 */
public interface KeyTemplateOrBuilder extends dy.q_2
{
}
