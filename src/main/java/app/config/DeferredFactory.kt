package app.config

/** A deferred descriptor factory of the JSON element serializers; [id] names the element kind. */
class DeferredFactory(val id: Int) : () -> Any? {
    /**
     * Always yields null; id does not change the result.
     */
    override fun invoke(): Any? = null
}
