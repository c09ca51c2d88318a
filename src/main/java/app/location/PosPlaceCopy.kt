package app.location

/** [PosPlace] with the given fields changed (the Kotlin data-class `copy` of the Java class). */
fun PosPlace.copy(
    id: Long = this.id,
    longitude: Double = this.longitude,
    latitude: Double = this.latitude,
    addTime: Long = this.addTime,
    radius: Int = this.radius,
    name: String? = this.name,
    address: String? = this.address
): PosPlace = PosPlace.copyWithDefaults(this, id, longitude, latitude, addTime, radius, name, address, 0)
