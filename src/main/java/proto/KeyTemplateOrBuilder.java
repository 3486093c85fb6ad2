package proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface for KeyTemplate and its builder, adding no methods.
 */
public interface KeyTemplateOrBuilder extends MessageLiteOrBuilder
{
}
