package app.component

@ComponentDefinition
@fk0.a_2(parent = uk0.a_2::class)
internal interface PayAppComponent {

    /**
     * build takes no arguments, so nothing is passed in when the component is created.
     */
    @fk0.a_2.a_3
    interface Builder {

        fun build(): PayAppComponent
    }
}
