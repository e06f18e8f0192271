package apiroute2

/** The url an API kind uses in one phase. url, setUrl, baseUrl and setBaseUrl all set it. */
data class ApiPhaseSpec(var name: String, @JvmField var url: String = "") {

    fun url(url: String) {
        this.url = url
    }

    fun setUrl(url: String) = url(url)

    fun baseUrl(url: String) = url(url)

    fun setBaseUrl(url: String) = url(url)
}
