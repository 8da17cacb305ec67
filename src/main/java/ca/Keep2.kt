package ca

/**
 * Marker for classes, members and object expressions whose names must survive shrinking (JSON beans,
 * Lua-exported types, Parcelable creators). The one keep marker that all callers import.
 */
@Target(
    AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.EXPRESSION
)
@Retention(AnnotationRetention.SOURCE)
annotation class Keep2
