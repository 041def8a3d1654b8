/*
 * Unchecked exception whose message is built on demand from the source and target classes, plus an
 * optional extra note in square brackets; no message is passed to the superclass, so getMessage is
 * the only source of text.
 */
package com.valnotix.core.exception;

/**
 * Thrown when an object cannot be reinterpreted
 * as another type.
 */
public class ReinterpretCastException extends RuntimeException
{
    private Class mOriginalType;
    private Class mReintpretedType;
    private String mAdditionalMessage;

    public ReinterpretCastException( Class aOriginalType, Class aReinterpretedType )
    {
        mOriginalType = aOriginalType;
        mReintpretedType = aReinterpretedType;
    }

    public ReinterpretCastException( Class aOriginalType, Class aReinterpretedType, String aMessage )
    {
        this( aOriginalType, aReinterpretedType );
        mAdditionalMessage = aMessage;
    }

    @Override
    public String getMessage()
    {
        // Both classes must be non-null, since getCanonicalName is called on each; for local or
        // anonymous classes it returns null, which StringBuilder appends as the text null.
        StringBuilder bldr = new StringBuilder();
        bldr.append( "Cannot reinterpret object of type " );
        bldr.append( mOriginalType.getCanonicalName() );
        bldr.append( " as type " );
        bldr.append( mReintpretedType.getCanonicalName() );
        // For example Integer, String and "bad" give: Cannot reinterpret object of type
        // java.lang.Integer as type java.lang.String [bad].
        if ( mAdditionalMessage != null )
        {
            bldr.append( " " );
            bldr.append( "[" );
            bldr.append( mAdditionalMessage );
            bldr.append( "]" );
        }
        return bldr.toString();
    }
}
